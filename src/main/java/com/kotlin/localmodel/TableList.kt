/*
 * Groups pushed items into rows of at most columnCount items, filling the last row before starting
 * a new one.
 */
package com.kotlin.localmodel

class TableList<E>(
    val columnCount: Int
) : ArrayList<MutableList<E>>() {

    fun fetch(rowIndex: Int) = getOrNull(rowIndex)

    /**
     * Null items are skipped. With columnCount 3, pushing five items gives rows of 3 and 2.
     */
    fun push(data: E?) {
        data ?: return
        val last = getOrNull(size - 1)
        if (last != null && last.size < columnCount) {
            last.add(data)
        } else {
            add(mutableListOf(data))
        }
    }

    fun pushAll(dataList: List<E>?) {
        dataList ?: return
        dataList.forEach { push(it) }
    }
}
