/*
 * Backs a paged hospital list for Japanese regions. Each request builds query params from the
 * saved region filter, the selected tag and the sort option, fetches on the IO dispatcher and
 * merges the page into one list held in hospitals. The pager gets this view model as its callback,
 * and onRefresh and loadMore both lead to requestHospitalList. Filter and sort setters store their
 * value before calling pager.onRefresh, so the next request reads the new state. Click handlers
 * log analytics and emit navigation or dialog events instead of acting directly.
 */
package com.kotlin.hospital.v2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.base.BaseViewModel
import com.kotlin.base.PaginationCallback
import com.kotlin.base.PaginationPresenter
import com.kotlin.base.coroutine.handle
import com.kotlin.hospital.v2.data.model.response.Hospital
import com.kotlin.hospital.v2.viewmodel.delegate.SortEventType
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.model.PagingModel
import com.kotlin.model.Result
import com.kotlin.model.treatment.Tag
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.search.value.SearchTabType
import app.analytics3.NavigationEvent
import app.analytics5.AmplitudeLogger
import app.tags.ImageTagGroup
import filter.fenvevex.JpFilterRepository
import filter.fenvevex.TreatmentTagFilter
import repository.HospitalRepository
import search.sort.SortParamsBuilder
import sort.SortOption
import app.state2.Navigation
import app.state2.PendingAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class JPHospitalTabViewModel(private val repository: HospitalRepository) : BaseViewModel(), PaginationCallback {

    val pager = PaginationPresenter(this)

    /**
     * Starts with an empty list so the non-null data assertions in requestHospitalList hold from
     * the first load on.
     */
    private val _hospitals = MutableLiveData(Result.initial(ArrayList<Hospital>()))
    val hospitals: LiveData<Result<ArrayList<Hospital>>> get() = _hospitals
    private val _selectedRegions = MutableLiveData<List<JPRegion>>(JpFilterRepository.getSelectedRegionList())
    val selectedRegions: LiveData<List<JPRegion>> get() = _selectedRegions
    private var _selectedTag = MutableLiveData<ImageTagGroup?>()
    val selectedTag: LiveData<ImageTagGroup?> get() = _selectedTag
    private val _sortType = MutableLiveData<SortOption>()
    val sortType: LiveData<SortOption> get() = _sortType
    private val _filteredCount = MutableLiveData(0L)
    val filteredCount: LiveData<Long> get() = _filteredCount

    private fun requestHospitalList(pagingModel: PagingModel) = launch {
        // Later putAll calls overwrite earlier keys, so on a key clash the sort params win over
        // the tag params, and the tag params win over the region params.
        val params = HashMap<String, String>().apply {
            JpFilterRepository.getRegionFilterParams()?.let { putAll(it) }
            TreatmentTagFilter.tagToFilterMap(selectedTag.value?.firstTag)?.let { putAll(it) }
            putAll(SortParamsBuilder.buildSortParams(sortType.value))
        }

        // The loading state carries the current items so the list stays visible while the request
        // runs.
        _hospitals.value = Result.loading(data = hospitals.value!!.data!!)
        val response = async(Dispatchers.IO) { repository.fetchHospitals(params, pagingModel) }

        handle(response, {
            pager.onResultLoaded(it)
            // A first page drops the accumulated rows before appending; without this a refresh
            // would add fresh results after stale ones.
            if (pager.getPagingModel().isFirstPage) _hospitals.value!!.data!!.clear()
            _filteredCount.value = it.recordsFiltered
            _hospitals.updateValue(Result.result(hospitals.value!!.data!!.apply { addAll(it.data) }))
        }, {
            // On failure the existing rows are kept and only the state changes to error.
            _hospitals.value = Result.error(data = hospitals.value!!.data!!)
            pager.onError()
        })
    }

    // Takes over the saved region selection and reloads when it differs from the current one.
    fun clearRegionFilterIfAllSelected() {
        val all = JpFilterRepository.getSelectedRegionList()
        val selected = selectedRegions.value!!
        // The size check is needed because zip stops at the shorter list: saved [A, B] against
        // current [A] gives one equal pair and would look unchanged. The comparison is
        // order-sensitive, so [A, B] against [B, A] also triggers a reload.
        if (all.size != selected.size || all.zip(selected).any { it.first != it.second }) {
            setSelectedRegions(all)
            pager.onRefresh()
        }
    }

    /**
     * Clears both the saved regions and the in-memory selection, plus the tag; the sort option is
     * left as it is.
     */
    fun clearAllFilters() {
        JpFilterRepository.clearSavedRegionList()
        _selectedRegions.value = ArrayList<JPRegion>()
        _selectedTag.value = null
        pager.onRefresh()
    }

    fun onHospitalClick(hospital: Hospital, index: Int) {
        // The saved region list and the row index feed only the analytics parameter.
        val hospitalParam = hospital.detailItem.getHospital(index, JpFilterRepository.getSelectedRegionList())
        AmplitudeLogger.trackHospitalOnList(hospitalParam)
        // Japanese hospitals marked non-entrance open the enter-request detail. Other Japanese
        // hospitals open the JP detail, and every other hospital opens the general detail.
        if (hospital.isJapan) {
            if(hospital.isNonEntrance) {
                sendNavigation(Navigation(NavigationEvent.GO_ENTER_REQUEST_HOSPITAL_DETAIL, hospital.id))
            } else {
                sendNavigation(Navigation(NavigationEvent.GO_JP_HOSPITAL_DETAIL, hospital.id))
            }
        } else {
            sendNavigation(Navigation(NavigationEvent.GO_HOSPITAL_DETAIL, hospital.id))
        }
    }

    fun onTreatmentTagClick(tag: Tag) {
        val param = SearchIntentParam().apply {
            firstShowTab = SearchTabType.ALL
            treatmentCategoryTagList = arrayListOf(tag)
            searchOrigin = SearchOrigin.HOSPITAL_OPTAG
            doSearchInstantly = true
        }
        sendNavigation(Navigation(NavigationEvent.GO_TOTAL_SEARCH, param))
    }

    /**
     * A null group clears the tag filter and skips tracking, but it still reloads.
     */
    fun selectTag(tagGroup: ImageTagGroup?) {
        _selectedTag.value = tagGroup
        if (tagGroup != null) {
            AmplitudeLogger.trackOptagInHospitalTotal(tagGroup.firstTag?.id)
        }
        pager.onRefresh()
    }

    fun onLocationFilterClick() {
        AmplitudeLogger.trackJpRegionFilterInHospital()
        sendNavigation(Navigation(NavigationEvent.GO_LOCATION_FILTER))
    }

    fun onSortFilterClick() {
        AmplitudeLogger.trackSortInHospitalTotal()
        // Passes the current sort so the dialog can preselect it; this is null until setSortType
        // has run.
        sendDialog(PendingAction(SortEventType.SORT_DIALOG, sortType.value))
    }

    fun setSortType(sortType: SortOption) {
        _sortType.value = sortType
        AmplitudeLogger.trackApplySortInHospital(sortType)
        pager.onRefresh()
    }

    override fun onRefresh() {
        requestHospitalList(pager.getPagingModel())
    }

    override fun onError() {
        // Do nothing
    }

    override fun loadMore(pagingModel: PagingModel) {
        requestHospitalList(pagingModel)
    }

    fun setSelectedRegions(selectedRegions: List<JPRegion>) {
        // Does not reload by itself; clearRegionFilterIfAllSelected calls pager.onRefresh after
        // it.
        _selectedRegions.value = selectedRegions
    }
}
