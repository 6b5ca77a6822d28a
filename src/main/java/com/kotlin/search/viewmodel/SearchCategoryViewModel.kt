/*
 * Loads the search screen's category list and handles a category tap by navigating to that
 * category's sub screen and logging the click to two analytics loggers.
 */
package com.kotlin.search.viewmodel

import app.analytics2.EventLogger
import androidx.lifecycle.liveData
import com.kotlin.base.BaseViewModel
import com.kotlin.model.Result
import com.kotlin.model.category.CategoryItem
import com.kotlin.repository.CategoryRepository
import app.state2.Navigation
import app.category.CategorySelectionListener
import app.analytics3.NavigationEvent
import app.analytics5.AmplitudeLogger

class SearchCategoryViewModel : BaseViewModel(), CategorySelectionListener {

    private val repository = CategoryRepository()

    /**
     * The liveData block runs once it has an active observer. It emits loading and then the
     * repository data. Any throwable from the fetch replaces the result with an error state.
     */
    val categoryList = liveData<Result<List<CategoryItem>>> {
        try {
            emit(Result.loading())
            emit(Result.result(repository.getCategoryItems().data))
        } catch (throwable: Throwable) {
            emit(Result.error())
        }
    }

    override fun onCategorySelected(category: CategoryItem) {
        // The selected category travels as the navigation payload, and the analytics calls follow.
        sendNavigation(Navigation(NavigationEvent.GO_CATEGORY_SUB, category))
        AmplitudeLogger.trackCategoryClick(category)
        EventLogger.logSearchCategory(category)
    }

}
