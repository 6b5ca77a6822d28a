/*
 * Pairs a concern search filter with the treatment filter chosen under it.
 */
package com.kotlin.search.model

data class ConcernTreatmentFilterState(
    val concernSearchFilter: SearchFilterData,
    val selectedTreatmentSearchFilter: SearchFilterData?
) {
    companion object {
        fun generate(
            concernSearchFilter: SearchFilterData,
            selectedTreatmentSearchFilter: SearchFilterData? = null
        ) = ConcernTreatmentFilterState(
            concernSearchFilter,
            selectedTreatmentSearchFilter ?: concernSearchFilter.childSearchFilterList?.firstOrNull()
        )
    }
}
