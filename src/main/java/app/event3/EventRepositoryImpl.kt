/*
 * Implements EventRepository over one EventApi. The Rx methods pick an endpoint, run it on the IO
 * scheduler and deliver results on the Android main thread; the suspend methods pass straight
 * through and add no dispatcher of their own.
 */
package app.event3

import model.event.EventStat

import com.kotlin.enumeration.EventType
import com.kotlin.event.normal.data.model.EventGroup
import com.kotlin.http.EventApi
import com.kotlin.model.Event
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EventRepositoryImpl(
    private val eventApi: EventApi
) : EventRepository() {

    override fun getEvent(eventType: EventType, eventId: Long): Single<ResponseModel<Event>> {
        // The when has no else branch, so it stays exhaustive over EVENT and REALMODEL, and a new
        // EventType constant stops compilation until it gets a branch.
        val eventSingle = when (eventType) {
            EventType.EVENT -> {
                eventApi.getEventRx(eventId)
            }
            EventType.REALMODEL -> {
                eventApi.getRealmodelEventRx(eventId)
            }
        }
        // subscribeOn moves the request off the caller's thread, and observeOn after it makes
        // subscribers receive the result on the main thread.
        return eventSingle.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override suspend fun getEventGroup(eventGroupId: Long): ResponseModel<EventGroup> {
        return eventApi.getEventGroup(eventGroupId)
    }

    override suspend fun fetchEvent(eventType: EventType, eventId: Long): ResponseModel<Event> {
        return when (eventType) {
            EventType.EVENT -> {
                eventApi.getEvent(eventId)
            }
            EventType.REALMODEL -> {
                eventApi.getRealmodelEvent(eventId)
            }
        }
    }

    override fun getEventStats(eventId: Long): Single<ResponseListModel<EventStat>> {
        return eventApi.getEventStats(eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override suspend fun getTreatmentEventList(
        key: String,
        id: String,
        hasMore: Boolean,
        cursor: String?,
        queryParams: Map<String, String>
    ): ResponseListModel<Event> {
        // orEmpty turns a null cursor into an empty version string, and key, id and hasMore fill
        // differently named API parameters.
        return eventApi.getEventPage(treatmentIdList = key, hospitalBadgeCodeList = id, isPurchasable = hasMore, version = cursor.orEmpty(), paging = queryParams)
    }

    override fun getEventByStatus(status: Boolean, eventId: Long): Single<ResponseModel<Event>> {
        // true calls addZzimRx and false calls removeZzimRx; the scheduler chain below wraps
        // whichever Single the if yields.
        return if (status) {
            eventApi.addZzimRx(eventId)
        } else {
            eventApi.removeZzimRx(eventId)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
