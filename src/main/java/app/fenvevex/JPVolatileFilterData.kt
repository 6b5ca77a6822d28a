/*
 * Holds mutable, nullable search filter state and turns it into name/value query pairs for a
 * search tab. Callers set the fields, clear() resets them together, and toQueryParams adds a pair
 * only for each non-null filter.
 */
package app.fenvevex

import com.kotlin.fenvevex.model.JPFindMyOperationGroup
import com.kotlin.search.value.SearchParam
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.model.SearchTreatmentFilterGroupItem

data class JPVolatileFilterData(
    var hospitalId: Long? = null,
    var doctorId: Long? = null,
    private var treatmentList: Set<Treatment>? = null,
    var treatmentIdListForTreatmentGroupFilter: List<SearchTreatmentFilterGroupItem>? = null,
    var analyticsKeyword: String? = null,
    var findMyOperationGroup: JPFindMyOperationGroup? = null,
    var isSingleTreatment:Boolean? = null
) {
    // 初始化
    fun clear() {
        hospitalId = null
        doctorId = null
        analyticsKeyword = null
        findMyOperationGroup = null
        treatmentList=null
        treatmentIdListForTreatmentGroupFilter=null
        isSingleTreatment=null
    }

    fun getTreatmentList(): List<Treatment>? {
        return treatmentList?.toList()
    }

    fun setTreatmentList(set: Set<Treatment>?) {
        treatmentList = set
    }

    fun toQueryParams(searchTabType: SearchTab):Array<Pair<String,String>>{
        val params = mutableListOf<Pair<String, String>>()
        hospitalId?.let {
            params.add(Pair(SearchParam.hospitalId.name, it.toString()))
        }
        doctorId?.let {
            params.add(Pair(SearchParam.doctorId.name, it.toString()))
        }
        treatmentList?.let {
            // Ids are joined with joinToString's default ", " separator, so ids 3 and 7 give "3,
            // 7".
            params.add(Pair(SearchParam.treatmentIdList.name, it.joinToString { it.id.toString() }))
        }
        //REVIEW・EVENT検索時TreatmentFilterGroup条件を追加
        if(
            (searchTabType == SearchTab.REVIEW || searchTabType == SearchTab.EVENT)
        ){
            val _treatmentIdList = treatmentIdListForTreatmentGroupFilter
            if(_treatmentIdList != null){
                // On REVIEW or EVENT tabs this may add a second treatmentIdList pair, built from
                // itemOriginalId, after the one added above.
                params.add(Pair(SearchParam.treatmentIdList.name, _treatmentIdList.joinToString { it.itemOriginalId.toString() }))
            }
        }
        findMyOperationGroup?.let {
            // This separator is "," with no space, so elements 1 and 2 give "1,2".
            params.add(Pair(SearchParam.operationGroupIds.name, it.operationGroupIds.joinToString(separator = ",")))
        }
        return params.toTypedArray()
    }
}
