/*
 * Abstract source for event data. The list and single fetches return Rx Singles, while reservation
 * settings and the Boolean-driven event call are suspend functions with nullable responses.
 */
package event.data

import com.kotlin.model.Event
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.google.gson.JsonObject
import com.kotlin.event.japan.data.model.response.JapanEvent
import io.reactivex.Single
import model.ReservationProcess

abstract class EventDataSource {
    /**
     * hospitalIdx is nullable.
     */
    abstract fun fetchEvents(hospitalIdx: Long?, pagingModel: PagingModel): Single<ResponseListModel<JapanEvent>>
    abstract fun fetchEvent(eventIdx: Long): Single<ResponseModel<JapanEvent>>
    abstract suspend fun fetchReservationSettings(params: JsonObject): ResponseModel<ReservationProcess>?
    abstract suspend fun fetchEventByType(type: Boolean, eventIdx: Long): ResponseModel<Event>?
}
