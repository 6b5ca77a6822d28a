/*
 * Wraps the repository's category request in an RxJava Single: the call runs in a coroutine on the
 * IO dispatcher, and its value or error is delivered on the main dispatcher.
 */
package com.kotlin.community.ui.temp

import com.kotlin.base.BaseViewModel
import com.kotlin.community.data.model.response.CommunityCategory
import com.kotlin.model.ResponseListModel
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.asSingle
import community.repository.CommunityDataSource

class CommunityCategoryViewModel(
    private val communityRepo: CommunityDataSource
) : BaseViewModel() {
    fun fetchCategories() :  Single<ResponseListModel<CommunityCategory>> =
        async(Dispatchers.IO) {
            communityRepo.getCategories()
        }.asSingle(Dispatchers.Main.immediate)
}
