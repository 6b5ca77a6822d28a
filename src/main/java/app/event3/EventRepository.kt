/*
 * Abstract contract for event data that mixes RxJava Single methods, which do nothing until a
 * caller subscribes, with suspend methods that must run inside a coroutine.
 */
package app.event3

import model.event.EventStat

import com.kotlin.enumeration.EventType
import com.kotlin.event.normal.data.model.EventGroup
import com.kotlin.model.Event
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel

import io.reactivex.Single

abstract class EventRepository {
    abstract fun getEvent(
        eventType: EventType,
        eventId: Long
    ): Single<ResponseModel<Event>>

    abstract suspend fun getEventGroup(eventGroupId: Long): ResponseModel<EventGroup>

    abstract suspend fun fetchEvent(
        eventType: EventType,
        eventId: Long
    ): ResponseModel<Event>

    abstract fun getEventStats(eventId: Long): Single<ResponseListModel<EventStat>>

    /**
     * Overrides inherit these defaults, so a call passing only key, id and hasMore sends a null
     * cursor and no extra params.
     */
    abstract suspend fun getTreatmentEventList(
        key: String,
        id: String,
        hasMore: Boolean,
        cursor: String? = null,
        params: Map<String, String> = emptyMap()
    ): ResponseListModel<Event>

    abstract fun getEventByStatus(status: Boolean, eventId: Long): Single<ResponseModel<Event>>

}
