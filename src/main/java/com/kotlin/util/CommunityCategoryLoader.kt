/*
 * Fetches community categories from the API on an IO thread and, back on the main thread, replaces
 * the shared CommunityCategories.categories list with the valid ones. refreshCategories is the
 * only entry point, and CategoryResultHandler is the success callback that does the caching.
 */
package com.kotlin.util

import com.kotlin.community.data.model.response.CommunityCategory
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.ResponseListModel
import community.strings.CommunityCategories
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommunityCategoryLoader {

    private object CategoryResultHandler : (ResponseListModel<CommunityCategory>) -> Unit {
        override fun invoke(result: ResponseListModel<CommunityCategory>) {
            cacheValidCategories(result)
        }

        private fun cacheValidCategories(result: ResponseListModel<CommunityCategory>) {
            // An empty response returns early, so the categories cached earlier are kept rather
            // than wiped.
            if (result.data.isEmpty()) return

            CommunityCategories.categories.run {
                clear()
                addAll(result.data.filter { !it.name.isNullOrBlank() && it.id > 0L })
            }
        }
    }

    companion object {
        fun refreshCategories() {
            ApiServices.communityService.getCommunityCategoriesRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSuccess(CategoryResultHandler)
        }
    }
}
