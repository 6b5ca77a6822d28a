/*
 * Ties each kind of event detail section to the model class that its content is parsed into, which
 * is exposed through parsingClass.
 */
package com.kotlin.event.japan.data.model.response

import model.EventAfterCare
import model.EventBeforeAfter
import model.EventDownTime
import model.EventEquipment
import model.EventPrecautions
import model.EventQna
import model.EventRecommendFor
import model.EventSameDayReserve
import model.EventSurgeonExplanation
import model.EventSurgeonProcedure
import model.EventSurgeonTime

/**
 * Some entries name a class that differs from the entry name, such as SIDE_EFFECT with
 * EventPrecautions and QUESTION_ANSWER with EventQna, so look the class up here rather than
 * deriving it from the name.
 */
enum class DetailContentType(val parsingClass: Class<*>) {
    SURGEON_EXPLANATION(EventSurgeonExplanation::class.java),
    RECOMMEND_FOR(EventRecommendFor::class.java),
    BEFORE_AFTER(EventBeforeAfter::class.java),
    SURGEON_PROCEDURE(EventSurgeonProcedure::class.java),
    EQUIPMENT(EventEquipment::class.java),
    QUESTION_ANSWER(EventQna::class.java),
    AFTER_CARE(EventAfterCare::class.java),
    SIDE_EFFECT(EventPrecautions::class.java),
    SAME_DAY_SURGEON_RESERVE(EventSameDayReserve::class.java),
    SURGEON_TIME(EventSurgeonTime::class.java),
    DOWNTIME_TAG(EventDownTime::class.java),
}
