/*
 * Lists sort modes, each pairing the value sent as the sort parameter with a display label.
 * RECOMMEND sends an empty value. next cycles through RECOMMEND, RATING and REVIEW_COUNT, then
 * back to RECOMMEND.
 */
package com.kotlin.util

import com.valravo.sister.R
import com.kotlin.model.Resource

enum class SortOption(val sort: String, val sortName: String) {
    RECOMMEND("", Resource.getString(R.string.sort_recommend)),
    RATING("rating", Resource.getString(R.string.sort_rating)),
    REVIEW_COUNT("reviewCount", Resource.getString(R.string.sort_review));

    companion object {
        fun next(type: SortOption): SortOption {
            return when(type) {
                RECOMMEND -> RATING
                RATING -> REVIEW_COUNT
                REVIEW_COUNT -> RECOMMEND
            }
        }
    }
}
