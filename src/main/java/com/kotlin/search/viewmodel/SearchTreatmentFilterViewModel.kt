/*
 * Keeps an editable treatment filter as one LiveData list: an optional category entry followed by
 * group entries. setCategoryAndGroups seeds that list. The group and item listeners toggle
 * selection on copies and write each changed group back through replaceGroupAt, at a list index
 * shifted past the category entries. applyFilterAction then publishes the groups as a one-shot
 * result, followed by a one-shot completion signal.
 */
package com.kotlin.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.base.BaseViewModel
import com.kotlin.model.treatment.Tag
import com.kotlin.search.model.SearchTreatmentFilterGroup
import com.kotlin.search.model.SearchTreatmentFilterGroupItem
import com.kotlin.search.model.SearchTreatmentGroupFilterData
import com.kotlin.search.model.TreatmentCategoryWrap
import com.kotlin.search.model.TreatmentGroupWrap
import app.state2.OneShot

class SearchTreatmentFilterViewModel:BaseViewModel(){
    /**
     * Starts as an empty list. The helpers treat a null value as empty, while applyFilterAction
     * asserts that the value is non-null.
     */
    private val _treatmentGroupFilterData = MutableLiveData<List<SearchTreatmentGroupFilterData>>(emptyList())
    val treatmentGroupFilterData:LiveData<List<SearchTreatmentGroupFilterData>> = _treatmentGroupFilterData

    private val _groupsResult = MutableLiveData<OneShot<List<SearchTreatmentFilterGroup>?>>()
    val groupsResult : LiveData<OneShot<List<SearchTreatmentFilterGroup>?>> = _groupsResult

    private val _filterCompleteResult = MutableLiveData<OneShot<Unit>>()
    val filterCompleteResult: LiveData<OneShot<Unit>> = _filterCompleteResult


    /**
     * Toggles a whole group: a selected group is cleared together with all its items, and
     * otherwise the group and every item become selected. Example: with one category entry and
     * groups [A, B], tapping B targets combined index 1 + 1 = 2.
     */
    val groupSelectListener:(group:SearchTreatmentFilterGroup) -> Unit={treatmentGroup->

        val categoryWrapSize = _treatmentGroupFilterData.value.countCategoryWraps()
        val groupList = _treatmentGroupFilterData.value.extractGroups()
        val targetIndex = treatmentGroup.computeGroupIndex(groupList,categoryWrapSize)
        val newTreatmentGroup=if(treatmentGroup.isSelected){
            val itemList = treatmentGroup.itemList.map { item->
                item.copy(
                    isSelected = false
                )
            }

            treatmentGroup.copy(
                itemList=itemList,
                isSelected = false
            )

        }else{
            val itemList = treatmentGroup.itemList.map { item->
                item.copy(
                    isSelected = true
                )
            }
            treatmentGroup.copy(
                isSelected = true,
                itemList = itemList
            )
        }
        this.replaceGroupAt(targetIndex, newTreatmentGroup)

    }

    /**
     * Exactly one group must contain an item with the same itemOriginalId, or single throws. A
     * null list value leaves everything unchanged.
     */
    val itemSelectListener:(item:SearchTreatmentFilterGroupItem)->Unit={treatment->
        val groups=_treatmentGroupFilterData.value.extractGroups()
        val group = groups?.single { it.itemList.any{ groupItem-> groupItem.itemOriginalId==treatment.itemOriginalId } }
        val categoryWrapSize = _treatmentGroupFilterData.value.countCategoryWraps()
        group?.let {
            val newGroup = group.toggleItemSelection(treatment)
            this.replaceGroupAt(newGroup.computeGroupIndex(groups,categoryWrapSize), newGroup)
        }
    }

    /**
     * Only group entries are published, so the category entry is left out. The groups result is
     * set before the completion signal.
     */
    val applyFilterAction:()->Unit={
        val treatmentGroups = _treatmentGroupFilterData.value!!.filterIsInstance<TreatmentGroupWrap>().map { group-> group.treatmentGroup }
        _groupsResult.updateValue(OneShot(treatmentGroups))
        _filterCompleteResult.updateValue(OneShot(Unit))
    }

    /**
     * The category entry goes first because computeGroupIndex shifts group indexes by the number
     * of category entries. A null category gives a shift of 0, and null groups leave only the
     * category.
     */
    fun setCategoryAndGroups(category: Tag?, groups: List<SearchTreatmentFilterGroup>?) {
        val newList = mutableListOf<SearchTreatmentGroupFilterData>()
        category?.let {
            newList.add(TreatmentCategoryWrap(it))
        }

        groups?.let { groupList ->
            newList.addAll(groupList.map { group -> TreatmentGroupWrap(group) })
        }
        this._treatmentGroupFilterData.updateValue(newList)

    }

    /**
     * Flips the flag of the passed item, not the stored one, and marks the group selected only
     * when every item is selected. Example: x is selected and y is not; toggling y leaves both
     * selected, so the group becomes selected.
     */
    private fun SearchTreatmentFilterGroup.toggleItemSelection(item:SearchTreatmentFilterGroupItem):SearchTreatmentFilterGroup{
        val groupItemIndex = this.itemList.indexOfFirst { groupItem -> groupItem.itemOriginalId==item.itemOriginalId }
        val newGroupItem = item.copy(isSelected = !item.isSelected)
        val newItemList = this.itemList.map { group-> group.copy() }.toMutableList()
        newItemList[groupItemIndex] = newGroupItem
        return this.copy(
            itemList = newItemList,
            isSelected = newItemList.all { it.isSelected }
        )
    }

    // Category entries precede the groups in the combined list, so the group index is shifted by their count
    private fun SearchTreatmentFilterGroup.computeGroupIndex(domainList:List<SearchTreatmentFilterGroup>?,
                                                             normalizeShiftIndex:Int):Int{
        // Groups are matched by name, so the first group with that name wins. A null list gives
        // -1, which replaceGroupAt skips.
        return domainList?.indexOfFirst { it.name==this.name }?.plus(normalizeShiftIndex) ?: -1
    }

    private fun List<SearchTreatmentGroupFilterData>?.countCategoryWraps():Int{
        return this.orEmpty().filterIsInstance<TreatmentCategoryWrap>().size
    }

    private fun List<SearchTreatmentGroupFilterData>?.extractGroups():List<SearchTreatmentFilterGroup>?{
        return this?.filterIsInstance<TreatmentGroupWrap>()?.map { it.treatmentGroup }
    }

    /**
     * Builds a new list instead of changing the stored one in place. A negative index is ignored,
     * and any other index must lie within the list.
     */
    private fun replaceGroupAt(targetIndex: Int, newGroup: SearchTreatmentFilterGroup) {
        if (targetIndex >= 0) {
            val newList = mutableListOf<SearchTreatmentGroupFilterData>()
            newList.addAll(_treatmentGroupFilterData.value ?: emptyList())
            newList[targetIndex] = TreatmentGroupWrap(newGroup)
            _treatmentGroupFilterData.updateValue(newList)
        }
    }



}
