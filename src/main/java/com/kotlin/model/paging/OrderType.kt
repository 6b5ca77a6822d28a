package com.kotlin.model.paging

/**
 * Sort direction; value is what the server takes ("0" descending, "1" ascending, as the sort
 * options send it).
 */
enum class OrderType(val value: Int) {
    DESC(0),
    ASC(1),
}
