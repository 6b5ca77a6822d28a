/*
 * Gives each consultation source a display name and converts it to request and event types. Names
 * are resolved once, when the enum class initializes, so they keep the language in effect at that
 * moment.
 */
package com.kotlin.enumeration

import com.valravo.sister.R
import com.kotlin.model.Resource

enum class ConsultationType(val typeName: String) {
    TENDER(Resource.getString(R.string.hospital_badge)),
    EVENT(Resource.getString(R.string.event_badge)),
    REALMODEL(Resource.getString(R.string.event)),
    DOCTOR(Resource.getString(R.string.doctor)),
    UNKNOWN(Resource.getString(R.string.empty));

    /**
     * Only TENDER maps to "hospital"; EVENT, REALMODEL, DOCTOR and UNKNOWN all send "event".
     */
    fun getRequestType() = when (this) {
        TENDER -> "hospital"
        else -> "event"
    }

    /**
     * DOCTOR, TENDER and UNKNOWN fall back to EventType.EVENT.
     */
    fun convertToEventType() = when (this) {
        REALMODEL -> EventType.REALMODEL
        else -> EventType.EVENT
    }
}
