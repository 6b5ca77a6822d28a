/*
 * Common parent type of all rows that the category adapters list.
 */
package com.kotlin.category.model

sealed class CategoryData
