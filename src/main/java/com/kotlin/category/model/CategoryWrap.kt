/*
 * Category row that carries a changeable selected flag, false by default.
 */
package com.kotlin.category.model

import com.kotlin.model.category.CategoryItem

data class CategoryWrap(val category: CategoryItem, var selected: Boolean = false) : CategoryData()
