package com.kotlin.category.model

/**
 * The row shown in place of the events when a category has none.
 */
object Empty : CategoryData()
