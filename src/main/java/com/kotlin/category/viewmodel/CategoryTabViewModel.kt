/*
 * Supplies the category tab's data and handles its clicks. categoryList fetches the category items
 * from the repository, and selecting a category sends a sub-category navigation and logs the
 * click.
 */
package com.kotlin.category.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.analytics5.AmplitudeLogger
import app.category.CategorySelectionListener
import app.state2.Navigation
import app.analytics3.NavigationEvent
import com.kotlin.base.BaseViewModel
import com.kotlin.model.Result
import com.kotlin.model.category.CategoryItem
import com.kotlin.repository.CategoryRepository

class CategoryTabViewModel : BaseViewModel(), CategorySelectionListener {

    private val repository: CategoryRepository = CategoryRepository()

    /**
     * The liveData builder runs this block once an observer becomes active. It first emits a
     * loading result with an empty list, then the response data.
     */
    val categoryList: LiveData<Result<List<CategoryItem>>> = liveData {
        try {
            emit(Result.loading(arrayListOf<CategoryItem>()))
            val response = repository.getCategoryItems()
            emit(Result.result(response.data))
        } catch (e: Throwable) {
            // Any throwable from the fetch or the emits ends up here as an error result.
            emit(Result.error())
        }
    }

    override fun onCategorySelected(category: CategoryItem) {
        sendNavigation(Navigation(NavigationEvent.GO_CATEGORY_SUB, category))
        AmplitudeLogger.trackCategoryClick(category)
    }
}
