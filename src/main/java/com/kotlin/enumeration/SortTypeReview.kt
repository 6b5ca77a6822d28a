/*
 * Review sort options. Each display label is looked up from its string resource on every
 * getDisplayString call rather than stored.
 */
package com.kotlin.enumeration

import com.valravo.sister.R
import com.kotlin.model.Resource
import app.category.Displayable

enum class SortTypeReview(val stringResId: Int) : Displayable {
    rcmdRating(R.string.sort_recommend), // 추천
    hotRating(R.string.sort_popular), // 인기
    createTime(R.string.sort_recent); // 최신

    override fun getDisplayString(): CharSequence = Resource.getString(stringResId)
}
