/*
 * Turns the filter state held by the view model into a FenveVexResult for one search tab, reading
 * the manager's current values on each call. The tab decides which optional parts are filled:
 * support languages only for HOSPITAL and DOCTOR, the low-price flag only for REVIEW, and
 * treatment-group items only for REVIEW and EVENT. The selected region list comes from
 * JpFilterRepository rather than the manager.
 */
package app.search

import com.kotlin.enumeration.CodeType
import com.kotlin.fenvevex.value.JPCostRange
import com.kotlin.fenvevex.value.SearchTab as JPTabType
import com.kotlin.fenvevex.viewmodel.SearchFilterViewModel as FenveVexManager
import com.kotlin.model.treatment.Treatment
import filter.fenvevex.JpFilterRepository

/**
 * Holds no state besides the manager, so one instance can build results repeatedly.
 */
class SearchResultBuilder(private val fenveVexManager: FenveVexManager) {

    /**
     * The two optag values and isTreatmentSelected are passed through unchanged, and the sort
     * query comes from the manager's sort type for this tab.
     */
    fun getSearchResult(
        tabType: JPTabType,
        optagFlag: Long? = null,
        optagYnFlag: String? = null,
        isTreatmentSelected: Boolean = false,
    ): FenveVexResult {
        // An invalid cost range is dropped, so both price bounds in the result become null.
        val jpCostRange: JPCostRange? =
            if (fenveVexManager.costRange.isValid) fenveVexManager.costRange else null
        val supportLanguages: List<String>? =
            if (tabType == JPTabType.HOSPITAL || tabType == JPTabType.DOCTOR) fenveVexManager.supportLanguages else null
        // On REVIEW a null isSingleTreatment becomes false, and every other tab sends null.
        val lowPrice: Boolean? =
            if (tabType == JPTabType.REVIEW) fenveVexManager.condition.isSingleTreatment ?: false else null

        // Selected treatments and group items are merged here, and the id list and name list are
        // both built from this one list, so their indexes match.
        val editedTreatmentList = ArrayList<Treatment>()
        fenveVexManager.condition.getTreatmentList()?.let { editedTreatmentList.addAll(it) }
        // Group items use itemOriginalId as the id and their name twice, and duplicates are not
        // removed. On REVIEW, 2 selected treatments plus 3 group items give 5 ids, while on
        // HOSPITAL they give 2.
        fenveVexManager.condition.treatmentIdListForTreatmentGroupFilter?.takeIf { it.isNotEmpty() && (tabType == JPTabType.REVIEW || tabType == JPTabType.EVENT) }
            ?.let { treatmentFilterItems ->
                editedTreatmentList.addAll(
                    treatmentFilterItems.map { filterItem ->
                        Treatment(
                            filterItem.itemOriginalId,
                            filterItem.name,
                            filterItem.name,
                            null
                        )
                    }
                )
            }

        // Arguments are positional, so they must follow FenveVexResult's order. The condition
        // keyword wins over the manager keyword, and an empty treatment list is sent as null. Each
        // location name list and its code list use the same filter, so their indexes line up.
        return FenveVexResult(
            fenveVexManager.condition.analyticsKeyword ?: fenveVexManager.keyword,
            optagFlag,
            fenveVexManager.inputMode,
            fenveVexManager.condition.doctorId,
            fenveVexManager.condition.hospitalId,
            optagYnFlag,
            fenveVexManager.tags.map { tag -> tag.id.toString() },
            fenveVexManager.tags.map { tag -> tag.name },
            if (editedTreatmentList.isEmpty()) null else ArrayList(editedTreatmentList.map { treatment -> treatment.id.toString() }),
            if (editedTreatmentList.isEmpty()) null else ArrayList(editedTreatmentList.map { treatment -> treatment.name }),
            fenveVexManager.locations.filter { it.codeType == CodeType.SIGUNGU_FILTER }
                .map { it.codeName },
            fenveVexManager.locations.filter { it.codeType == CodeType.SIGUNGU_FILTER }
                .map { it.code },
            fenveVexManager.locations.filter { it.codeType == CodeType.SUBWAY }
                .map { it.codeName },
            fenveVexManager.locations.filter { it.codeType == CodeType.SUBWAY }
                .map { it.code },
            fenveVexManager.gender.queryName,
            supportLanguages,
            jpCostRange?.start,
            jpCostRange?.end,
            fenveVexManager.getSortType(tabType).analyticsSortQuery,
            isTreatmentSelected,
            lowPrice,
            JpFilterRepository.getSelectedRegionList()
        )
    }
}
