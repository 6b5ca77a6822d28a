package event.data

import com.google.gson.JsonObject
import com.kotlin.event.japan.data.model.response.JapanEvent
import com.kotlin.http.EventApi
import com.kotlin.model.Event
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import io.reactivex.Single
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import model.ReservationProcess
import io.reactivex.schedulers.Schedulers

/**
 * Uses EventApi for every call.
 */
class EventDataSourceImpl(val service: EventApi) : EventDataSource() {
    override fun fetchEvents(
        hospitalIdx: Long?,
        pagingModel: PagingModel
    ): Single<ResponseListModel<JapanEvent>> {
        // The request runs on Schedulers.io() and the result is delivered on the main thread, so
        // subscribers receive it on the main-thread scheduler.
        return service.getJapanEvents(hospitalIdx, pagingModel.toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same threading as fetchEvents: the request runs on io and the result is delivered on the
     * main thread.
     */
    override fun fetchEvent(eventIdx: Long): Single<ResponseModel<JapanEvent>> {
        return service.getJapanEvent(eventIdx)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Suspend calls go straight to the API with no scheduler change of their own, so the calling
     * coroutine and the API set the thread.
     */
    override suspend fun fetchReservationSettings(params: JsonObject): ResponseModel<ReservationProcess>? {
        // Logs the full params JsonObject before the request.
        Logger.log("get reservation settings: $params")
        return service.checkReservationEventSetting(params)
    }

    override suspend fun fetchEventByType(type: Boolean, eventIdx: Long): ResponseModel<Event>? {
        // true calls addZzim and false calls removeZzim, both with the same eventIdx.
        return if(type) service.addZzim(eventIdx) else service.removeZzim(eventIdx)
    }
}
