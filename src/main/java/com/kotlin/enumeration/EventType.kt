/*
 * Separates ordinary events from REALMODEL events. It holds display names resolved at enum
 * initialization and converts both ways with exhaustive whens.
 */
package com.kotlin.enumeration

import com.valravo.sister.R
import com.kotlin.model.Resource

enum class EventType(val typeName: String) {
    EVENT(Resource.getString(R.string.event)),
    REALMODEL(Resource.getString(R.string.realmodel)),
    ;

    /**
     * Round-tripping through ConsultationType.convertToEventType returns the same EventType.
     */
    fun toConsultationType() = when (this) {
        EVENT -> ConsultationType.EVENT
        REALMODEL -> ConsultationType.REALMODEL
    }

    fun toEntityType() = when (this) {
        EVENT -> EntityType.EVENT
        REALMODEL -> EntityType.REALMODEL
    }
}
