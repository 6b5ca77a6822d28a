/*
 * Keeps paging and ordering state for list requests and turns it into string query parameters in
 * toMap; setSort and setOrder return this for chaining, and clear rewinds only start.
 */
package com.kotlin.model

import com.kotlin.model.paging.OrderType

data class PagingModel(var start: Int = 0, var length: Int = 20) {

    private val DEFAULT_PAGE = 0
    private var sort = ""
    private var type = OrderType.DESC.value.toString()

    fun clear() {
        start = DEFAULT_PAGE
    }

    val isFirstPage: Boolean
        get() = start == DEFAULT_PAGE

    fun setNextPage(start: Int) {
        this.start = start
    }

    fun setOrder(vararg type: OrderType) = apply {
        if (type.isNotEmpty()) {
            this.type = type.map { it.value }.joinToString(",")
        }
    }

    /**
     * Calling with no arguments keeps the previous value; setSort("a", "b") stores "a,b".
     */
    fun setSort(vararg sort: String) = apply {
        if (sort.isNotEmpty()) {
            this.sort = sort.joinToString(",")
        }
    }

    fun toMap(): Map<String, String> {
        val map = HashMap<String, String>(4)
        map["start"] = start.toString()
        map["length"] = length.toString()
        if (sort.isNotEmpty()) {
            map["sort"] = sort
        }
        // Always sent, whereas sort is left out while it is empty.
        map["asc"] = type
        return map
    }
}
