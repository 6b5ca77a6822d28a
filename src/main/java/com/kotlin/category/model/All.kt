package com.kotlin.category.model

/**
 * The "all" chip ahead of the category chips.
 */
object All : CategoryData()
