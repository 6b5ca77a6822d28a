/*
 * Holds the hospital filter screen's state: one EnterRequestHospitalFilter whose region and
 * operation maps are changed in place. applyFilter must run first, because every parent or item
 * action looks up its map with a non-null assertion. After each in-place change the same object is
 * reassigned so observers redraw. navigateToFilter asks the base class to close the filter
 * activity.
 */
package com.kotlin.hospital.enter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valravo.sister.R
import com.kotlin.base.BaseViewModel
import com.kotlin.enumeration.ActivityType
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilter
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterParentItem
import app.region.SearchAxis
import hospital.enter.binding.FilterSelectionUtils

class HospitalFilterViewModel : BaseViewModel() {

    private val filter = MutableLiveData<EnterRequestHospitalFilter>()

    /**
     * Throws NullPointerException if no filter has been applied yet.
     */
    private fun filterMap(filterType: SearchAxis): LinkedHashMap<EnterRequestHospitalFilterParentItem, List<EnterRequestHospitalFilterItem>>? =
        when (filterType) {
            SearchAxis.REGION -> filter.value!!.regions
            SearchAxis.OPERATION -> filter.value!!.operations
        }

    fun getFilter(): LiveData<EnterRequestHospitalFilter> = filter

    fun resetFilter() {
        // The message is sent even when no filter is set, in which case nothing is reset.
        sendMessageResId(R.string.filter_initalized)
        filter.run {
            // Selections are cleared inside the existing object; the reassignment only notifies
            // observers.
            value = filter.value?.apply {
                FilterSelectionUtils.resetSelection(regions)
                FilterSelectionUtils.resetSelection(operations)
            }
        }
    }

    fun applyFilter(filterData: EnterRequestHospitalFilter) {
        filter.run {
            filterData.apply {
                // Parent expansion is settled before publishing, so the first render already shows
                // it.
                FilterSelectionUtils.updateParentExpansion(operations)
                FilterSelectionUtils.updateParentExpansion(regions)
            }
            value = filterData
        }
    }

    fun toggleParentItem(filterType: SearchAxis, parentItem: EnterRequestHospitalFilterParentItem) {
        FilterSelectionUtils.collapseMatchingParents(filterMap(filterType), parentItem)
        // Re-emits the same mutated object; without this observers would not see the change.
        filter.value = filter.value
    }

    fun removeParentItem(filterType: SearchAxis, parentItem: EnterRequestHospitalFilterParentItem) {
        FilterSelectionUtils.toggleMatchingParents(filterMap(filterType), parentItem)
        filter.value = filter.value
    }

    fun toggleFilterItem(filterType: SearchAxis, filterItem: EnterRequestHospitalFilterItem) {
        FilterSelectionUtils.updateItemSelection(filterMap(filterType), filterItem)
        filter.value = filter.value
    }

    fun navigateToFilter() {
        sendFinishActivity(ActivityType.ENTER_REQUEST_HOSPITAL_FILTER)
    }
}
