package com.kotlin.fenvevex.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.state2.OneShot
import com.kotlin.base.BaseViewModel
import com.kotlin.enumeration.GenderAll
import com.kotlin.fenvevex.model.FenveVexIntentParam
import com.kotlin.fenvevex.value.JPCostRange
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.Code
import com.kotlin.search.value.SearchFilterType as FilterType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

/**
 * Shared view model of the Japanese total search screen: holds the filter state every tab searches
 * with, the current tab and the first-search trigger, and takes the filter bar's actions.
 */
class GlobalSearchViewModel : BaseViewModel(), SearchViewCallbacks {

    override val fenveVexManager = SearchFilterViewModel()

    val tabs: LiveData<List<SearchTab>> = MutableLiveData(SearchTab.values().toList())
    val currentTabType: LiveData<SearchTab> = MutableLiveData(SearchTab.ALL)
    val firstSearchTrigger: LiveData<Boolean> = MutableLiveData(false)
    val filterChanges: LiveData<Pair<FilterType, Any>> = MutableLiveData()
    val keyboardHidden: LiveData<OneShot<Unit>> = MutableLiveData()
    val sortDialog: LiveData<OneShot<SearchTab>> = MutableLiveData()
    val locationFilter: LiveData<OneShot<SearchTab>> = MutableLiveData()
    val detailFilter: LiveData<OneShot<SearchTab>> = MutableLiveData()

    /**
     * Dragging a result list puts the keyboard away.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) keyboardHidden.updateValue(OneShot(Unit))
        }
    }

    init {
        fenveVexManager.combinedChanges
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { filterChanges.updateValue(it) }
            .addTo(disposables)
    }

    /**
     * Takes over the keyword, tags, locations and conditions the screen was opened with and searches
     * at once when there is a keyword or the caller asked for it.
     */
    fun initialize(param: FenveVexIntentParam?) {
        param ?: return
        fenveVexManager.setTags(param.treatmentCategoryTagList)
        fenveVexManager.setLocations(param.location)
        fenveVexManager.condition.apply {
            hospitalId = param.hospitalId.takeIf { it > 0 }
            doctorId = param.doctorId.takeIf { it > 0 }
            setTreatmentList(param.treatmentList.toSet().ifEmpty { null })
            analyticsKeyword = param.cName.ifBlank { null }
            findMyOperationGroup = param.findMyOperationGroup
        }
        param.searchOrigin?.let { fenveVexManager.inputMode = it }
        onTabSelected(param.firstShowTab)
        if (param.keyword.isNotBlank() || param.doSearchInstantly) {
            search(param.keyword)
        } else {
            fenveVexManager.setKeyword(param.keyword)
        }
    }

    fun search(keyword: String) {
        fenveVexManager.setKeyword(keyword)
        firstSearchTrigger.updateValue(true)
        fenveVexManager.forceRefresh(FilterType.KEYWORD)
    }

    /**
     * A tab asked to be shown (the all tab's titles and "see more"), or the pager moved to it.
     */
    fun onTabSelected(tab: SearchTab) {
        // The tabs load on a filter change (see SearchTabFragment): a tab first shown after the search loads now.
        if (currentTabType.updateValueIfChanged(tab)) filterChanges.value?.let { filterChanges.updateValue(it) }
    }

    /**
     * Applies what the filter screens hand back: locations with languages (hospital and doctor),
     * with the price range (event) or with the gender (review), and the region selection.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_LOCATION_FILTER) {
            fenveVexManager.forceRefresh(FilterType.LOCATION)
            return
        }
        if (requestCode !in FILTER_REQUESTS || data == null) return
        val subways = data.getParcelableArrayListExtra<Code>("selectedSubways").orEmpty()
        val districts = data.getParcelableArrayListExtra<Code>("selectedDistricts").orEmpty()
        fenveVexManager.setLocations(subways + districts)
        data.getStringArrayListExtra("selectedLanguages")?.let { fenveVexManager.setSupportLanguages(it) }
        (data.getParcelableExtra<JPCostRange>("costRange"))?.let { fenveVexManager.setCost(it) }
        (data.getSerializableExtra("gender") as? GenderAll)?.let { fenveVexManager.setGender(it) }
        fenveVexManager.forceRefresh(FilterType.LOCATION)
    }

    // region SearchViewCallbacks: the filter bar of each tab
    override fun clearResults() {
        fenveVexManager.reset()
        fenveVexManager.forceRefresh()
    }

    override fun setLoading(isLoading: Boolean) {
        fenveVexManager.setCctvFilter(isLoading)
        fenveVexManager.forceRefresh(FilterType.CCTV)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        fenveVexManager.setSingleTreatment(isRefreshing)
        fenveVexManager.forceRefresh(FilterType.SINGLE_TREATMENT)
    }

    override fun onSearchTypeSelected(tab: SearchTab) {
        locationFilter.updateValue(OneShot(tab))
    }

    override fun onSearchTypeChanged(tab: SearchTab) {
        sortDialog.updateValue(OneShot(tab))
    }

    override fun onSearchTypeUpdated(tab: SearchTab) {
        detailFilter.updateValue(OneShot(tab))
    }

    override fun onSearchTypeReset(tab: SearchTab) {
        fenveVexManager.clearTags()
        fenveVexManager.forceRefresh(FilterType.OP_TAG)
    }
    // endregion

    companion object {
        const val REQUEST_LOCATION_FILTER = 3294

        /**
         * The review filter (111), the price filter (112) and the language filter (420).
         */
        private val FILTER_REQUESTS = setOf(111, 112, 420)
    }
}
