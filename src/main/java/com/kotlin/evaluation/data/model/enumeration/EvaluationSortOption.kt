/*
 * Pairs each evaluation sort choice with a comma-separated sort field string and a display name.
 * HIGHEST_RATING and LOWEST_RATING carry the same value string, so only the constant itself tells
 * them apart.
 */
package com.kotlin.evaluation.data.model.enumeration

import app.category.Displayable
import com.valravo.sister.R
import com.kotlin.model.Resource

enum class EvaluationSortOption(
    val value: String,
    val displayName: String
) : Displayable {
    /**
     * Display names are looked up once, when the enum is first initialized, and not on each
     * getDisplayString call.
     */
    RECOMMENDED("seqRating,createTime", Resource.getString(R.string.sort_recommend)),

    HELP("thumbUpCount,createTime", Resource.getString(R.string.sort_help)),

    NEWEST("createTime", Resource.getString(R.string.sort_recent)),

    HIGHEST_RATING("rating,createTime", Resource.getString(R.string.highest_rating)),

    LOWEST_RATING("rating,createTime", Resource.getString(R.string.lowest_rating));

    override fun getDisplayString(): CharSequence {
        return displayName
    }
}
