/*
 * Implements the repository by forwarding each call to ZzimService and wrapping the returned
 * Single in the same scheduler pair. The page fetch passes the paging model as the map built by
 * toMap(), while the toggle chooses between two service calls from its flag.
 */
package zzim.repository

import com.valravo.sister.http.ZzimService
import com.kotlin.model.Event
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ZzimRepositoryImpl(private val zzimService: ZzimService) : ZzimRepository() {
    override fun fetchZzimList(
        type: String?,
        pagingModel: PagingModel
    ): Single<ResponseListModel<Event>> = zzimService.getZzimPages(
        type,
        pagingModel.toMap()
    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Both branches subscribe on Schedulers.io() and deliver on the main thread, so subscribers may
     * touch views directly.
     */
    override fun toggleZzim(zzim: Boolean, eventId: Long): Single<ResponseModel<Event>> {
        // A true flag calls postZzimPage and false calls deleteZzimPage, both with the same event
        // id.
        if (zzim)
            return zzimService.postZzimPage(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        else
            return zzimService.deleteZzimPage(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
