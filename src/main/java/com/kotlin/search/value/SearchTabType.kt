/*
 * Maps each search tab to its tab title string resource and to the SearchFilterType that holds its
 * sort kind.
 */
package com.kotlin.search.value

import androidx.annotation.StringRes
import com.valravo.sister.R

enum class SearchTabType(
    @StringRes
    val tabNameResId: Int,
    val sortType: SearchFilterType
) {
    ALL(R.string.all, SearchFilterType.SORT),
    /**
     * EVALUATION and REVIEW share one title resource and differ only in their sort type.
     */
    EVALUATION(R.string.treatment_review, SearchFilterType.EVALUATION_SORT),
    REVIEW(R.string.treatment_review, SearchFilterType.REVIEW_SORT),
    EVENT(R.string.event, SearchFilterType.EVENT_SORT),
    COMMUNITY(R.string.community, SearchFilterType.COMMUNITY_SORT),
    HOSPITAL(R.string.hospital, SearchFilterType.HOSPITAL_SORT),
    DOCTOR(R.string.doctor, SearchFilterType.DOCTOR_SORT)
}
