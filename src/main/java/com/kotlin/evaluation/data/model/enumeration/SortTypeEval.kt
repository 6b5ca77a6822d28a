/*
 * Evaluation sort fields whose lowercase constant names match the field names used in
 * EvaluationSortOption value strings; getReadable resolves each label from resources.
 */
package com.kotlin.evaluation.data.model.enumeration

import androidx.annotation.StringRes
import com.valravo.sister.R
import com.kotlin.model.Resource

enum class SortTypeEval(@StringRes private val readableResId: Int) {
    createTime(R.string.sort_recent),

    rating(R.string.sort_rating),

    thumbUpCount(R.string.sort_help),

    seqRating(R.string.sort_recommend);

    fun getReadable(): String = Resource.getString(readableResId)
}
