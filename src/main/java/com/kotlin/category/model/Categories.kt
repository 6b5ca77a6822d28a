/*
 * Category list payload used as the header row of event lists.
 */
package com.kotlin.category.model

import com.kotlin.model.category.CategoryItem

data class Categories(
    val data: List<CategoryItem>
) : CategoryData()
