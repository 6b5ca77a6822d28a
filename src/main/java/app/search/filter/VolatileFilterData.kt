/*
 * Holds optional search filter values and turns the ones that are set into name/value query pairs
 * for a search tab. Callers fill the fields, call toQueryPairs to build request parameters, and
 * call clear to reset every field to null. Treatments are stored as a set and handed out as a list
 * through their getter and setter.
 */
package app.search.filter

import app.operationgroup.toIds
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.model.FindMyOperationGroup
import com.kotlin.search.model.SearchTreatmentFilterGroupItem
import com.kotlin.search.value.SearchParam
import com.kotlin.search.value.SearchTabType

data class VolatileFilterData(
    var hospitalId: Long? = null,
    var doctorId: Long? = null,
    private var treatmentList: Set<Treatment>? = null,
    var treatmentIdListForTreatmentGroupFilter: List<SearchTreatmentFilterGroupItem>? = null,
    var analyticsKeyword: String? = null,
    var findMyOperationGroup: FindMyOperationGroup? = null,
    var isSingleTreatment: Boolean? = null,
) {
    fun clear() {
        hospitalId = null
        doctorId = null
        analyticsKeyword = null
        findMyOperationGroup = null
        treatmentList = null
        treatmentIdListForTreatmentGroupFilter = null
        isSingleTreatment = null
    }

    /**
     * Returns a new list built from the set, or null when no treatments are set.
     */
    fun getTreatments(): List<Treatment>? {
        return treatmentList?.toList()
    }

    fun setTreatments(treatments: Set<Treatment>?) {
        this.treatmentList = treatments
    }

    /**
     * Only non-null fields add a pair, in field order, so the treatmentIdList key can appear twice
     * on matching tabs.
     */
    fun toQueryPairs(searchTabType: SearchTabType): Array<Pair<String, String>> {
        val lists = mutableListOf<Pair<String, String>>()

        hospitalId?.let {
            lists += SearchParam.hospitalId.name to it.toString()
        }
        doctorId?.let {
            lists += SearchParam.doctorId.name to it.toString()
        }
        // The default separator is ", ", so ids 3 and 7 give "3, 7".
        treatmentList?.let { treatments ->
            lists += SearchParam.treatmentIdList.name to treatments.joinToString(transform = {
                it.id.toString()
            })
        }

        // Treatment group filter items only apply to the evaluation, review and event tabs
        treatmentIdListForTreatmentGroupFilter?.let {
            if (searchTabType == SearchTabType.EVALUATION || searchTabType == SearchTabType.REVIEW || searchTabType == SearchTabType.EVENT) {
                lists += SearchParam.treatmentIdList.name to it.joinToString(transform = {
                    it.itemOriginalId.toString()
                })
            }
        }

        findMyOperationGroup?.let {
            // Joined with a bare comma, so ids 3 and 7 give "3,7".
            lists += SearchParam.operationGroupIds.name to it.getOperationGroups().toIds()
                .joinToString(",")
        }

        return lists.toTypedArray()
    }
}
