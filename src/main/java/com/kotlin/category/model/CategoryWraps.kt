/*
 * Wraps the category rows that the chip list shows after All.
 */
package com.kotlin.category.model

data class CategoryWraps(val data: List<CategoryWrap>) : CategoryData()
