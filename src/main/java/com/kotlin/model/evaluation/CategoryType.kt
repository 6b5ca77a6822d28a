/*
 * Holds a category name with its Float rating, both exposed to Gson.
 */
package com.kotlin.model.evaluation

import com.google.gson.annotations.Expose

data class CategoryType(
    @Expose val rating: Float,
    @Expose val categoryTypeName: String
)
