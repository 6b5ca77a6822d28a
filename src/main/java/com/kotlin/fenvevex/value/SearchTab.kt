package com.kotlin.fenvevex.value

import androidx.annotation.StringRes
import com.valravo.sister.R
import com.kotlin.search.value.SearchFilterType

/**
 * The tabs of the Japanese total search, in tab order, each with the sort filter it uses.
 */
enum class SearchTab(@StringRes val tabNameResId: Int, val sortType: SearchFilterType) {
    ALL(R.string.all, SearchFilterType.SORT),
    EVENT(R.string.event, SearchFilterType.EVENT_SORT),
    REVIEW(R.string.treatment_review, SearchFilterType.REVIEW_SORT),
    COMMUNITY(R.string.community, SearchFilterType.COMMUNITY_SORT),
    HOSPITAL(R.string.hospital, SearchFilterType.HOSPITAL_SORT),
    DOCTOR(R.string.doctor, SearchFilterType.DOCTOR_SORT),
}
