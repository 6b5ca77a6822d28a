/*
 * Declares suspend calls for external event categories: the top-level list, and the children of
 * one parent whose ID goes into the path.
 */
package com.kotlin.http

import com.kotlin.model.ResponseModel
import com.kotlin.model.category.CategoryItem

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * 외부 이벤트 카테고리 (/user/v1/)
 */
interface CategoryService {
    @GET("user/v1/external-event-categories")
    suspend fun getExternalEventCategories(): ResponseModel<List<CategoryItem>>

    @GET("user/v1/external-event-categories/{parentId}/child-category-list")
    suspend fun getChildCategoryList(@Path("parentId") parentId: Long): ResponseModel<List<CategoryItem>>
}
