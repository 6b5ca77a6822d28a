package com.kotlin.enumeration

/**
 * sortQuery is the value of the sort parameter.
 */
enum class SortTypeBasic(val sortQuery: String) {
    createTime("createTime"),
}
