package app.search.filter

import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.model.FindMyOperationGroup
import com.kotlin.search.model.SearchTreatmentFilterGroupItem
import com.kotlin.search.value.SearchTabType

/**
 * The total search's filter state: its VolatileFilterData (what becomes query pairs) under the names
 * the search screen reads, with the category tags picked beside it.
 */
class SearchFilterData2(private val data: VolatileFilterData = VolatileFilterData()) {
    var hospitalId: Long? by data::hospitalId
    var doctorId: Long? by data::doctorId
    var analyticsKeyword: String? by data::analyticsKeyword
    var findMyOperationGroup: FindMyOperationGroup? by data::findMyOperationGroup
    var treatmentItems: List<SearchTreatmentFilterGroupItem>? by data::treatmentIdListForTreatmentGroupFilter
    var singleTreatment: Boolean? by data::isSingleTreatment
    var tags: List<Tag>? = null
    var treatmentSelected = false
        private set

    val treatments: List<Treatment>?
        get() = data.getTreatments()

    fun setSelectedTreatments(treatments: Set<Treatment>?) = data.setTreatments(treatments)

    fun setTreatmentSelected(selected: Boolean) {
        treatmentSelected = selected
    }

    /** The picked treatment's name is what the search is reported and resolved under. */
    fun setSelectedTreatmentName(name: String) {
        analyticsKeyword = name
    }

    fun toQueryPairs(tabType: SearchTabType): Array<Pair<String, String>> = data.toQueryPairs(tabType)

    fun clear() {
        data.clear()
        tags = null
        treatmentSelected = false
    }
}
