/*
 * Holds the doctor list sort options, each with a sort query value and a display name fixed at
 * enum initialization.
 */
package com.kotlin.enumeration

import com.valravo.sister.R
import com.kotlin.model.Resource

enum class DoctorSortType(val sort: String, val sortName: String) {
    RECOMMEND("", Resource.getString(R.string.sort_recommend)),
    REVIEW_COUNT("reviewCount", Resource.getString(R.string.sort_review)),
    ;

    companion object {
        /**
         * Flips between the two options, so repeated calls alternate RECOMMEND and REVIEW_COUNT.
         */
        fun switchToggle(type: DoctorSortType): DoctorSortType = when(type) {
            RECOMMEND -> REVIEW_COUNT
            REVIEW_COUNT -> RECOMMEND
        }
    }
}
