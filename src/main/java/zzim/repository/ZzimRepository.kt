/*
 * Declares two data calls over Event: fetching one page of events narrowed by an optional type,
 * and setting or clearing the flag on one event by its id.
 */
package zzim.repository

import com.kotlin.model.Event
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.repository.BaseRepository
import io.reactivex.Single

abstract class ZzimRepository : BaseRepository(){
    abstract fun fetchZzimList(
        type: String?,
        pagingModel: PagingModel
    ): Single<ResponseListModel<Event>>

    abstract fun toggleZzim(zzim: Boolean, eventId: Long): Single<ResponseModel<Event>>
}
