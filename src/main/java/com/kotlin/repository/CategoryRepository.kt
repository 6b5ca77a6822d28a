/*
 * Passes category requests straight to ApiServices.categoryService, one by id and one without
 * arguments, returning its responses unchanged.
 */
package com.kotlin.repository

import com.kotlin.http.ApiServices
import com.kotlin.model.ResponseModel
import com.kotlin.model.category.CategoryItem

class CategoryRepository: BaseRepository() {
    suspend fun getCategoryItemsById(id: Long) = ApiServices.categoryService.getChildCategoryList(id)
    suspend fun getCategoryItems(): ResponseModel<List<CategoryItem>> = ApiServices.categoryService.getExternalEventCategories()
}
