/*
 * Starts the page-group list request on the IO dispatcher and hands back its result as an RxJava
 * Single. The request begins as soon as the method is called, not when the Single is subscribed.
 */
package com.kotlin.presenter.event.temp

import com.kotlin.base.BaseViewModel
import com.kotlin.event.normal.data.model.EventGroup
import com.kotlin.http.ApiServices
import com.kotlin.localmodel.PagingModel
import com.kotlin.model.ResponseListModel
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.asSingle

/**
 * 페이지 그룹 목록을 IO 디스패처에서 조회해 RxJava Single 형태로 전달합니다.
 */
class EventGroupPageRepository : BaseViewModel() {

    fun fetchEventGroups(
        typeList: String,
        isTicket: Boolean,
        paging: PagingModel
    ): Single<ResponseListModel<EventGroup>> {
        // async starts eagerly by default, and asSingle awaits the Deferred and delivers its
        // result on Main.immediate.
        return async(Dispatchers.IO) {
            ApiServices.instance.pageService().getPageGroupList(typeList, isTicket, null, null, paging.toMap())
        }.asSingle(Dispatchers.Main.immediate)
    }

}
