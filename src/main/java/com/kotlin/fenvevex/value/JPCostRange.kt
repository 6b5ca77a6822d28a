package com.kotlin.fenvevex.value

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The price range of the Japanese search filter. (0, 0), the default, means no price filter.
 */
@Parcelize
data class JPCostRange(
    val start: Long,
    val end: Long
) : Parcelable {
    companion object {
        fun createDefault() = JPCostRange(0, 0)
    }

    val isValid: Boolean
        get() = (end > 0) && (start in 0..end)

    fun toPair(): Pair<Long, Long>? = if (isValid) start to end else null
}
