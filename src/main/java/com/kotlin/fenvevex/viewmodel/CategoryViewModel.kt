/*
 * Loads the category list once through a liveData builder, emitting loading and then either the
 * items or an error. Picking a category sends a sub-category navigation event and records a click
 * for analytics.
 */
package com.kotlin.fenvevex.viewmodel

import app.analytics5.JpEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.category.CategorySelectionListener
import com.kotlin.base.BaseViewModel
import com.kotlin.model.Result
import com.kotlin.model.category.CategoryItem
import com.kotlin.repository.CategoryRepository
import app.analytics3.NavigationEvent
import app.state2.Navigation

class CategoryViewModel : BaseViewModel(), CategorySelectionListener {

    private val repository = CategoryRepository()

    val categoryList: LiveData<Result<List<CategoryItem>>> = liveData {
        try {
            emit(Result.loading())
            val response = repository.getCategoryItems()
            emit(Result.result(response.data))
        } catch (e: Throwable) {
            emit(Result.error())
        }
    }

    /**
     * The same category object is both the navigation payload and the tracked item, and navigation
     * is sent before tracking.
     */
    override fun onCategorySelected(category: CategoryItem) {
        sendNavigation(Navigation(NavigationEvent.GO_CATEGORY_SUB, category))
        JpEventTracker.trackClickCategory(category)
    }
}
