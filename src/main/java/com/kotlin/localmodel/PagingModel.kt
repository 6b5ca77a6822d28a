/*
 * Tracks offset-based paging for list requests. The with* methods set the page length, start and
 * sort columns, and toMap turns that state into request parameters. After each response,
 * applyResultModel moves nextStart forward and stores the filtered total, which hasMore then
 * compares against. Callers are expected to call toMap, then applyResultModel with the result,
 * then hasMore.
 */
package com.kotlin.localmodel

import com.kotlin.extension.putIfNotNull
import com.kotlin.model.ResultModel
import java.util.HashMap
import kotlin.math.ceil

class PagingModel {
    companion object {
        const val DEFAULT_LENGTH = 20

        fun getDefault(length: Int): PagingModel {
            return PagingModel().withLength(length)
        }
    }

    private var nextStart: Long = 0
    private var length: Int = DEFAULT_LENGTH

    private var sort = mutableMapOf<String, Int>()

    private var recordsFiltered: Long = 0

    fun applyResultModel(result: ResultModel) {
        // Start of the page following the one that was just loaded
        nextStart = length * ceil(((result.start + length) / length).toDouble()).toLong()

        recordsFiltered = result.recordsFiltered
    }

    fun hasMore(): Boolean {
        // With 60 filtered records and nextStart 60, this returns false.
        return recordsFiltered > nextStart
    }

    fun resetToDefault(): PagingModel {
        nextStart = 0
        // The length goes back to 20 even if the model was created through getDefault with another
        // length.
        length = DEFAULT_LENGTH
        sort.clear()

        recordsFiltered = 0
        return this
    }

    fun toMap(): Map<String, String> {
        // The capacity of 4 covers the most keys this map can receive.
        return HashMap<String, String>(4).also {
            it.put("start", nextStart.toString())
            it.put("length", length.toString())

            if (sort.isNotEmpty()) {
                // mutableMapOf keeps insertion order, so each sort key lines up with its asc value
                // at the same position in the two joined lists.
                it.put("sort", sort.keys.joinToString(","))
                it.put("asc", sort.values.joinToString(","))
            }
        }
    }

    fun withLength(length: Int): PagingModel {
        this.length = length
        return this
    }

    fun withNextStart(nextStart: Long): PagingModel {
        this.nextStart = nextStart
        return this
    }

    fun withSort(vararg sortWithAsc: Pair<String, Int>): PagingModel {
        // Replaces any earlier sort instead of adding to it.
        sort.clear()
        sortWithAsc.forEach {
            sort.putIfNotNull(it.first, it.second)
        }
        return this
    }
}
