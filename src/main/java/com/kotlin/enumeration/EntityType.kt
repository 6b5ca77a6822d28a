/*
 * Names the kinds of entity the app refers to, with a narrowing conversion to EventType.
 */
package com.kotlin.enumeration

enum class EntityType {
    CONSULTATION,
    REVIEW,
    REVIEW_COMMENT,
    DOCUMENT,
    DOCU_COMMENT,
    EVALUATION,
    EVALUATION_COMMENT,
    REALMODEL,
    MSG,
    EVENT,
    HOSPITAL,
    TENDER,
    DOCTOR,
    TREATMENT_PRODUCT_QUESTION,
    TREATMENT_PRODUCT_ANSWER,
    LIVE_CONSULTATION,
    ;

    /**
     * Only REALMODEL keeps its own kind; every other entity, including EVENT, maps to
     * EventType.EVENT.
     */
    fun convertToEventType() = when (this) {
        REALMODEL -> EventType.REALMODEL
        else -> EventType.EVENT
    }
}
