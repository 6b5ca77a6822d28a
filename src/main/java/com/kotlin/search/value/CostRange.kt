/*
 * Holds a parcelable cost range that is valid only when end is positive and start lies in 0..end;
 * otherwise it yields a pair of nulls.
 */
package com.kotlin.search.value

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CostRange(
    val start: Long,
    val end: Long
) : Parcelable {
    companion object {
        fun empty() = CostRange(0, 0)
    }

    val isValid: Boolean
        get() = (end > 0) && (start in 0..end)

    fun toPairOrNull(): Pair<Long?, Long?> {
        return if (isValid) start to end else null to null
    }
}
