/*
 * Builds the treatment-group rows for a search filter: the view model loads the groups for one
 * group id from the repository and turns each group into a TreatmentGroupItem holding
 * TreatmentItem rows. Each row's selection is set from the ids in the TreatmentList passed in, and
 * each group's all-selected flag is derived from its rows. The results are appended to an
 * observable list that bound views can watch.
 */
package com.kotlin.searchfilter.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import com.kotlin.base.BaseViewModel
import com.kotlin.searchfilter.model.TreatmentList
import kotlinx.coroutines.async
import repository.SearchTreatmentRepository

internal class SearchTreatmentGroupFilterViewModel(
    private val groupId: Long,
    private val selectedTreatmentList: TreatmentList,
    private val treatmentGroupService: SearchTreatmentRepository
) : BaseViewModel() {

    /**
     * Appended to by setGroupsAsync and never cleared here, so a second call adds a second full
     * set of groups.
     */
    val groups = ObservableArrayList<TreatmentGroupItem>()

    /**
     * Suspends until the repository returns; because the async block is awaited straight away, the
     * load runs in viewModelScope but the caller still waits for it, and an exception from
     * getTreatmentGroups surfaces at await.
     */
    suspend fun setGroupsAsync() {
        val treatmentGroupListAsync = viewModelScope.async {
            treatmentGroupService.getTreatmentGroups(groupId = groupId)
        }
        // Each treatment is matched to the selection by itemOriginalId, e.g. idList [3, 7] marks
        // items with ids 3 and 7 selected and the rest unselected.
        treatmentGroupListAsync.await().treatmentDistribution.map { distributionGroup ->
            return@map TreatmentGroupItem(label = distributionGroup.name).also { groupItem ->
                groupItem.treatments.addAll(distributionGroup.itemList.map { treatment ->
                    TreatmentItem(label = treatment.name).also { treatmentItem ->
                        treatmentItem.selected.updateValue(selectedTreatmentList.idList.contains(treatment.itemOriginalId))
                    }
                })
                // Read after all rows are built; an empty group gives true, since all() on an
                // empty list is true.
                groupItem.allSelected.updateValue(groupItem.treatments.all { it.selected.value == true })
            }
        }.let {
            this@SearchTreatmentGroupFilterViewModel.groups.addAll(it)
        }
    }
}
