/*
 * Holds the shared state of the total search screen and turns toolbar input, keyword panel taps,
 * filter screen results and filter bar actions into that state. Keyword, sorts, tags and other
 * filters live in fields and in filterState, and most setters report the changed filter on
 * combinedSearchData or filterTypeLiveData. forceRefresh then hands the change to every tab view
 * model, and buildSearchRequest reads the fields back to build one tab's request, so the handlers
 * here store a filter before they call forceRefresh. startSearch hides the keyword panel, bumps
 * searchResultCount and fetches the keyword's alias. Autocomplete, alias, treatment group and
 * concern loads run as coroutines, and the Rx subscriptions made by the set…Observable methods end
 * in onDestroy.
 */
package com.kotlin.search.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.NavigationEvent
import app.search.filter.AllSearchFilterData
import app.search.filter.CommunitySearchFilterData
import app.search.filter.DoctorSearchFilterData
import app.search.filter.EventSearchFilterData
import app.search.filter.HospitalSearchFilterData
import app.search.filter.ReviewSearchFilterData
import app.search.filter.SearchFilterData2
import app.search.filter.SearchQueryProvider
import app.search.filter.TreatmentSearchFilterData
import app.search2.SearchDialogKind
import app.state2.ActivityResultData
import app.state2.Navigation
import app.state2.OneShot
import app.state2.PendingAction
import com.kotlin.amplitude.search.SearchOrigin
import callback.Callback
import com.kotlin.base.BaseViewModel
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.CType
import com.kotlin.enumeration.GenderAll
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.extension.toSortTypeFromTab
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.http.SearchApi
import com.kotlin.http.SearchService
import com.kotlin.interfaces.SearchQueryInterface
import com.kotlin.localmodel.RecentSearchKeyword
import com.kotlin.localmodel.RecentSearchKeywordManager
import com.kotlin.model.Code
import com.kotlin.model.SearchCommon
import com.kotlin.model.SearchRcmd
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.model.ConcernTreatmentFilterState
import com.kotlin.search.model.SearchFilterData
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.search.model.SearchTreatmentFilterGroup
import com.kotlin.search.value.CostRange
import com.kotlin.search.value.SearchFilterType
import com.kotlin.search.value.SearchTabType
import filter.fenvevex.JpFilterRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch

/**
 * State of the total search screen shared by its tab view models: keyword, filters, tabs, keyword
 * panel and bottom search bar. The filter bar's actions (SearchViewActions) land here.
 */
abstract class SearchViewModelBase(
    val tabViewModels: Lazy<List<BaseSearchViewModel>>,
    protected val searchRepository: SearchService,
    private val searchApi: SearchApi,
) : BaseViewModel(), SearchViewActions {

    // region keyword
    private val keywordText: LiveData<String> = MutableLiveData("")
    /**
     * Pairs the KEYWORD filter type with the new text; setKeyword emits it only when the keyword
     * really changed.
     */
    val keywordUpdate: LiveData<Pair<SearchFilterType, String>> = MutableLiveData(SearchFilterType.KEYWORD to "")
    val keywordAlias: LiveData<String> = MutableLiveData("")
    /**
     * Holds the keyword only while the event tab is on the rcmd sort, otherwise an empty string;
     * it is recomputed only by setKeywordForNewEventIfNeeded.
     */
    private val keywordForEvent: LiveData<String> = MutableLiveData("")

    /**
     * Never null: an unset keywordText reads as an empty string.
     */
    val keyword: String
        get() = keywordText.value.orEmpty()

    /** replaceAlias of the requests: the server may search by the keyword's alias. */
    var isIncludeSubTypes = true
    var isKeepingSearchState = false

    fun getKeywordText(): LiveData<String> = keywordText

    fun getKeywordForEvent(): LiveData<String> = keywordForEvent

    fun setKeyword(keyword: String) {
        // Only a real change goes on, so setting the same text again emits nothing and leaves
        // keywordForEvent as it is.
        if (keywordText.updateValueIfChanged(keyword)) {
            setKeywordForNewEventIfNeeded()
            keywordUpdate.updateValue(SearchFilterType.KEYWORD to keyword)
        }
    }

    /** New events are looked up by the keyword only while the event tab is sorted by recommendation, the one sort that shows them. */
    fun setKeywordForNewEventIfNeeded() {
        // With the event tab on rcmd and keyword "lip", keywordForEvent becomes "lip"; on any
        // other event sort it becomes empty. Changing the event sort alone does not recompute it.
        keywordForEvent.updateValue(if (getSortType(SearchTabType.EVENT) == SortTypeTotalSearch.rcmd) keyword else "")
    }

    /**
     * Open so subclasses can add work; the base clears the alias and resets autocomplete to an
     * empty list paired with empty text.
     */
    open fun onKeywordCleared() {
        keywordAlias.updateValue("")
        autoCompleteItems.updateValue("" to listOf())
    }
    // endregion

    // region filters
    val filterState = SearchFilterData2()
    /**
     * Changed only through setTreatmentTags, which also reloads the treatment groups for the new
     * tags.
     */
    var treatmentTags: List<Tag> = listOf()
        private set
    /**
     * Replaced wholesale by setLocations, or directly by applySearchParam, which emits nothing.
     */
    var cityFilterList: List<Code> = listOf()
        private set
    var genderFilter: GenderAll = GenderAll.ALL
        private set
    var costRange: CostRange = CostRange.empty()
        private set
    var languageFilterList: List<String> = listOf()
        private set
    var isCctvOn = false
        private set
    var purchasable = false
        private set
    /**
     * Null until groups are first applied; applyTreatmentGroups then always stores a list,
     * possibly empty.
     */
    var specialFilterList: List<SearchTreatmentFilterGroup>? = null
        private set
    var pendingTreatmentRefresh = false
    var searchOrigin: SearchOrigin? = null
        private set

    /**
     * Every SearchTabType starts with its own default from toSortTypeFromTab; setSortType
     * overwrites one entry.
     */
    private val sortTypes = SearchTabType.values().associateWith { it.toSortTypeFromTab() }.toMutableMap()
    val concernFilterState: LiveData<ConcernTreatmentFilterState> = MutableLiveData()
    private val treatmentGroupFilterLiveData: LiveData<OneShot<Unit>> = MutableLiveData()

    /** Emits the filter that changed, once per change; the filter bar redraws its summaries. */
    val combinedSearchData: LiveData<SearchFilterType> = MutableLiveData(SearchFilterType.ETC)
    val filterTypeLiveData: LiveData<SearchFilterType> = MutableLiveData(SearchFilterType.ETC)
    val treatmentGroupFilterLiveDataWithTag: LiveData<Pair<List<Tag>, List<SearchTreatmentFilterGroup>>> = MutableLiveData()
    val treatmentTagDialogEvent: LiveData<Pair<Tag, List<SearchTreatmentFilterGroup>>> = MutableLiveData()

    /** Treatment groups picked in SearchDialogFragment. */
    val tagSelectedListener: (List<SearchTreatmentFilterGroup>) -> Unit = {
        applyTreatmentGroups(it)
        forceRefresh(SearchFilterType.TREATMENT_GROUP)
    }

    fun getTreatmentGroupFilterLiveData(): LiveData<OneShot<Unit>> = treatmentGroupFilterLiveData

    /**
     * The fallback computes the same default the map was seeded with.
     */
    fun getSortType(tabType: SearchTabType): SortTypeTotalSearch = sortTypes[tabType] ?: tabType.toSortTypeFromTab()

    fun setSortType(tabType: SearchTabType, sortType: SortTypeTotalSearch) {
        // Emits the tab's own sort type so the filter bar redraws that tab's sort; the tabs are
        // not refreshed here, so callers call forceRefresh themselves.
        sortTypes[tabType] = sortType
        combinedSearchData.updateValue(tabType.sortType)
    }

    fun setTreatmentTags(tags: List<Tag>) {
        treatmentTags = tags
        // Emitted before the groups load, so the bar shows the new tags while loadTreatmentGroups
        // is still working.
        combinedSearchData.updateValue(SearchFilterType.TREATMENT_CATEGORY_TAG)
        loadTreatmentGroups(tags)
    }

    fun setLocations(locations: List<Code>) {
        // The new list replaces the old one; the tabs are not refreshed here.
        cityFilterList = locations
        combinedSearchData.updateValue(SearchFilterType.LOCATION)
    }

    fun setGender(gender: GenderAll) {
        genderFilter = gender
        combinedSearchData.updateValue(SearchFilterType.GENDER)
    }

    fun setCost(range: CostRange) {
        costRange = range
        combinedSearchData.updateValue(SearchFilterType.COST)
    }

    fun setSupportLanguages(languages: List<String>) {
        languageFilterList = languages
        combinedSearchData.updateValue(SearchFilterType.SUPPORT_LANG)
    }

    fun setSingleTreatmentFilter(enable: Boolean) {
        // Kept in filterState rather than in a field here, so filterState.clear() also resets it.
        filterState.singleTreatment = enable
        combinedSearchData.updateValue(SearchFilterType.SINGLE_TREATMENT)
    }

    /** Returns false when the same concern and treatment are already applied. */
    fun setConcernFilter(state: ConcernTreatmentFilterState): Boolean {
        // Compared by equals with the current value; the first state always passes because the
        // LiveData starts without a value.
        if (concernFilterState.value == state) return false
        concernFilterState.updateValue(state)
        return true
    }

    fun applyTreatmentGroups(groups: List<SearchTreatmentFilterGroup>) {
        specialFilterList = groups
        // Flattens the selected items of all groups: groups [a selected, b] and [c selected] give
        // [a, c]. With nothing selected the result is null, not an empty list. The change is
        // announced on filterTypeLiveData, not on combinedSearchData.
        filterState.treatmentItems = groups.flatMap { it.itemList }.filter { it.isSelected }.ifEmpty { null }
        treatmentGroupFilterLiveDataWithTag.updateValue(treatmentTags to groups)
        filterTypeLiveData.updateValue(SearchFilterType.TREATMENT_GROUP)
    }

    private fun loadTreatmentGroups(tags: List<Tag>) {
        // The cast comes before the empty check, so this only works when the instance is a
        // GlobalSearchViewModel; otherwise it throws. No tags clears the groups at once without a
        // request.
        val owner = this as GlobalSearchViewModel
        if (tags.isEmpty()) {
            applyTreatmentGroups(listOf())
            return
        }
        launch {
            try {
                // Tag ids are joined with commas, so tags 3 and 7 are sent as "3,7"; the result or
                // any exception goes to the subclass's handlers, which decide how the groups are
                // applied.
                owner.TreatmentDistributionSuccessHandler()(searchRepository.getTreatmentSearchFilter(tags.joinToString(",") { it.id.toString() }))
            } catch (e: Exception) {
                owner.TreatmentDistributionErrorHandler()(e)
            }
        }
    }

    /**
     * Reached only from applySearchParam when the intent carries a concern filter.
     */
    private fun loadConcernFilter(filter: com.kotlin.home.data.model.response.ConcernSearchFilter) {
        val owner = this as GlobalSearchViewModel
        launch {
            try {
                // The subclass builds the request, which runs with the coroutine's scope as
                // argument; its result or any exception goes to the subclass's handlers for the
                // same filter.
                owner.ConcernFilterSuccessHandler(filter)(owner.ConcernFilterRequest(filter)(this))
            } catch (e: Exception) {
                owner.ConcernFilterErrorHandler(filter)(e)
            }
        }
    }

    fun isFilterVisible(tabType: SearchTabType, filterType: SearchFilterType): Boolean {
        // The keyword, tag, treatment and ETC filters show on every tab. Example: the EVENT tab
        // with GENDER is in neither list, so it is hidden; COMMUNITY shows only these plus its
        // sort, so LOCATION is hidden there.
        val common = listOf(SearchFilterType.KEYWORD, SearchFilterType.TREATMENT_CATEGORY_TAG, SearchFilterType.TREATMENT, SearchFilterType.ETC)
        val own = when (tabType) {
            SearchTabType.ALL -> listOf(SearchFilterType.LOCATION, SearchFilterType.REGION)
            SearchTabType.EVALUATION -> listOf(SearchFilterType.EVALUATION_SORT, SearchFilterType.GENDER, SearchFilterType.LOCATION, SearchFilterType.REGION, SearchFilterType.SINGLE_TREATMENT, SearchFilterType.TREATMENT_GROUP)
            SearchTabType.REVIEW -> listOf(SearchFilterType.REVIEW_SORT, SearchFilterType.GENDER, SearchFilterType.LOCATION, SearchFilterType.REGION, SearchFilterType.SINGLE_TREATMENT, SearchFilterType.TREATMENT_GROUP)
            SearchTabType.EVENT -> listOf(SearchFilterType.EVENT_SORT, SearchFilterType.COST, SearchFilterType.LOCATION, SearchFilterType.REGION, SearchFilterType.CCTV, SearchFilterType.PURCHASABLE, SearchFilterType.TREATMENT_GROUP)
            SearchTabType.COMMUNITY -> listOf(SearchFilterType.COMMUNITY_SORT)
            SearchTabType.HOSPITAL -> listOf(SearchFilterType.HOSPITAL_SORT, SearchFilterType.LOCATION, SearchFilterType.REGION, SearchFilterType.SUPPORT_LANG)
            SearchTabType.DOCTOR -> listOf(SearchFilterType.DOCTOR_SORT, SearchFilterType.LOCATION, SearchFilterType.REGION, SearchFilterType.SUPPORT_LANG)
        }
        return filterType in common || filterType in own
    }

    /** A selected treatment replaces the typed keyword, so the request then carries an empty q. */
    fun buildSearchRequest(tabType: SearchTabType): SearchQueryProvider {
        val q = if (filterState.treatments.isNullOrEmpty()) keyword else ""
        // Regions come from the shared JpFilterRepository, not from this view model, so the
        // selection held there when the request is built is what gets sent.
        val region = JpFilterRepository.getSelectedRegionList().map { it.id }
        val sort = getSortType(tabType)
        // Tabs take different fields: COMMUNITY gets neither locations nor regions, ALL gets no
        // sort, gender goes only to EVALUATION and REVIEW, cost, CCTV and purchasable only to
        // EVENT, languages only to HOSPITAL and DOCTOR.
        return when (tabType) {
            SearchTabType.ALL -> AllSearchFilterData(q, treatmentTags, cityFilterList, isIncludeSubTypes, filterState, region)
            SearchTabType.EVALUATION -> TreatmentSearchFilterData(q, treatmentTags, cityFilterList, genderFilter, sort, isIncludeSubTypes, filterState, region)
            SearchTabType.REVIEW -> ReviewSearchFilterData(q, treatmentTags, cityFilterList, genderFilter, sort, isIncludeSubTypes, filterState, region)
            SearchTabType.EVENT -> EventSearchFilterData(q, treatmentTags, cityFilterList, costRange, sort, isIncludeSubTypes, filterState, region, isCctvOn, purchasable)
            SearchTabType.COMMUNITY -> CommunitySearchFilterData(q, treatmentTags, sort, isIncludeSubTypes, filterState)
            SearchTabType.HOSPITAL -> HospitalSearchFilterData(q, treatmentTags, cityFilterList, languageFilterList, sort, isIncludeSubTypes, filterState, region)
            SearchTabType.DOCTOR -> DoctorSearchFilterData(q, treatmentTags, cityFilterList, languageFilterList, sort, isIncludeSubTypes, filterState, region)
        }
    }

    /** Every tab view model whose tab shows the filter reloads, or marks itself stale. */
    fun forceRefresh(forcedBy: SearchFilterType = SearchFilterType.ETC) {
        // tabViewModels is Lazy, so the first call here creates the tab view models; forcedBy
        // tells each which filter changed, with ETC when the cause is general.
        tabViewModels.value.forEach { it.doOnForceRefresh(forcedBy) }
    }

    /** The "search again" of an empty result: the tabs reload without the keyword's alias. */
    val refreshAction: () -> Unit = {
        isIncludeSubTypes = false
        forceRefresh()
    }

    fun refreshSearch(forcedBy: SearchFilterType) {
        // Turns the alias back on after refreshAction turned it off, then reloads.
        isIncludeSubTypes = true
        forceRefresh(forcedBy)
    }
    // endregion

    // region tabs
    val currentTabLiveData: LiveData<SearchTabType> = MutableLiveData(SearchTabType.ALL)
    /**
     * Becomes true with the first startSearch and is not reset here; it decides whether back
     * closes the panel and whether the bottom bar is shown.
     */
    val searchTriggered: LiveData<Boolean> = MutableLiveData(false)
    val searchResultCount: LiveData<Int> = MutableLiveData(0)
    val activityResultLiveData: LiveData<ActivityResultData> = MutableLiveData()

    /** A sub-tab's tap (review/evaluation) is taken as its page's selection; the binding then moves the pager there. */
    fun onTabSelected(tabType: SearchTabType, index: Int) {
        onTabPageSelected(tabType, index)
    }

    fun onTabPageSelected(tabType: SearchTabType, position: Int) {
        // Only a real tab change shows the bottom bar and re-emits the count; tapping the current
        // tab does nothing.
        if (currentTabLiveData.updateValueIfChanged(tabType)) {
            bottomSearchBarShown.updateValue(true)
            // The tabs load on a result count change (see BaseSearchTabFragment): a tab first shown after the search loads now.
            searchResultCount.updateValue(searchResultCount.value ?: 0)
        }
    }

    /** A tab asked to be shown, e.g. the all tab's "see more". */
    fun digitTabType(tabType: SearchTabType) {
        // Unlike onTabPageSelected, this emits even for the current tab and leaves the bottom bar
        // and result count alone.
        currentTabLiveData.updateValue(tabType)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded first, cancelled ones included; only RESULT_OK goes on to
        // change filters.
        activityResultLiveData.updateValue(ActivityResultData(requestCode, resultCode, data))
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // For these codes a null data Intent is ignored.
            FILTER_REQUEST_CODE, PAGE_FILTER_REQUEST_CODE, REVIEW_FILTER_REQUEST_CODE, LOCATION_REQUEST_CODE -> data?.let { applyFilterResult(it) }
            REGION_FILTER_REQUEST_CODE -> {
                // The region screen's Intent is not read; the new selection comes from
                // JpFilterRepository.
                selectedRegionListEvent.updateValue(OneShot(JpFilterRepository.getSelectedRegionList()))
                forceRefresh(SearchFilterType.REGION)
            }
        }
    }

    /** The filter screens return only the extras of the filters they show. */
    private fun applyFilterResult(data: Intent) {
        val subways = data.getParcelableArrayListExtra<Code>("selectedSubways")
        val districts = data.getParcelableArrayListExtra<Code>("selectedDistricts")
        // Subways come first, then districts: subways [A] with no districts extra gives [A]; when
        // both extras are missing the locations stay as they were.
        if (subways != null || districts != null) setLocations(subways.orEmpty() + districts.orEmpty())
        data.getStringArrayListExtra("selectedLanguages")?.let { setSupportLanguages(it) }
        (data.getSerializableExtra("gender") as? GenderAll)?.let { setGender(it) }
        data.getParcelableExtra<CostRange>("costRange")?.let { setCost(it) }
        // Refreshes even when the Intent carried none of these extras.
        forceRefresh()
    }

    /** Hides the bottom search bar while the list scrolls down and shows it again on the way up. */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A negative dy is an upward scroll and shows the bar, a positive one hides it; a dy
            // of zero leaves it as it is.
            if (dy != 0) bottomSearchBarShown.updateValueIfChanged(dy < 0)
        }
    }
    // endregion

    // region screen
    val screenLoggingEnabled: LiveData<Boolean> = MutableLiveData(true)
    val keywordPanelVisible: LiveData<Boolean> = MutableLiveData(true)
    /**
     * The first value is the text the suggestion list belongs to.
     */
    val autoCompleteItems: LiveData<Pair<String, List<SearchRcmd>>> = MutableLiveData("" to listOf())
    /**
     * Starts hidden; onKeywordPanelHidden shows it once a search has run.
     */
    val bottomSearchBarVisibility: LiveData<Int> = MutableLiveData(View.GONE)
    val bottomSearchBarShown: LiveData<Boolean> = MutableLiveData(true)
    val recentKeywordDeleteEvent: LiveData<OneShot<Unit>> = MutableLiveData()
    val selectedRegionListEvent: LiveData<OneShot<List<JPRegion>>> = MutableLiveData()
    val searchEvent: LiveData<OneShot<String>> = MutableLiveData()
    val searchButtonVisibleEvent: LiveData<OneShot<Boolean>> = MutableLiveData()
    val categoryAreaVisibleEvent: LiveData<OneShot<Boolean>> = MutableLiveData()
    val searchResultEvent: LiveData<OneShot<Unit>> = MutableLiveData()
    val screenLogEvent: LiveData<OneShot<ActivityType>> = MutableLiveData()
    val activityTypeEvent: LiveData<OneShot<ActivityType>> = MutableLiveData()

    fun initialize(param: SearchIntentParam?) {
        // Emitted even without a param, so the region chips always get the repository's current
        // selection.
        selectedRegionListEvent.updateValue(OneShot(JpFilterRepository.getSelectedRegionList()))
        param ?: return
        // The param's tab is selected before its search starts.
        currentTabLiveData.updateValue(param.firstShowTab)
        applySearchParam(param)
    }

    private fun applySearchParam(param: SearchIntentParam) {
        // Called before any of the param's fields are read.
        param.parseSearchQuery()
        // Ids of zero or below become null, and an empty treatment list and a blank cName become
        // null the same way.
        filterState.hospitalId = param.hospitalId.takeIf { it > 0 }
        filterState.doctorId = param.doctorId.takeIf { it > 0 }
        filterState.setSelectedTreatments(param.treatmentList.toSet().ifEmpty { null })
        filterState.analyticsKeyword = param.cName.ifBlank { null }
        filterState.findMyOperationGroup = param.findMyOperationGroup
        searchOrigin = param.searchOrigin
        isCctvOn = param.cctvFilterOn
        purchasable = param.purchasableFilterOn
        // Set directly, without the combinedSearchData emission that setLocations makes.
        cityFilterList = param.location
        keywordAlias.updateValue(param.keywordAlias)
        setKeyword(param.keyword)
        // Tags are applied only when the param has some, so a param without tags keeps the current
        // ones.
        if (param.treatmentCategoryTagList.isNotEmpty()) setTreatmentTags(param.treatmentCategoryTagList)
        // A concern filter takes precedence: no search starts here, and the concern load's
        // handlers take over. Otherwise a search starts when one is asked for or when a keyword,
        // treatment or tag is set; with none of these the keyword panel stays up.
        when {
            param.concernSearchFilter != null -> loadConcernFilter(param.concernSearchFilter!!)
            param.doSearchInstantly || keyword.isNotBlank() || !filterState.treatments.isNullOrEmpty() || treatmentTags.isNotEmpty() -> startSearch()
        }
    }

    /** A recommended or recent query is searched as the kind it names and kept as a recent keyword. */
    val rcmdOrRecentListener = Callback<SearchQueryInterface> { query ->
        RecentSearchKeywordManager.insertRecentSearchKeyword(query.createFromRcmd())
        // Old treatments and tags are cleared first so only the query's own filters apply;
        // doSearchInstantly then starts the search even when the query sets no keyword, unless the
        // param carries a concern filter.
        filterState.clear()
        setTreatmentTags(listOf())
        applySearchParam(SearchIntentParam(iSearchQuery = query, doSearchInstantly = true))
    }

    val opTagFilterListener = Callback<Tag> { tag ->
        setKeyword("")
        // With the keyword emptied and filterState cleared, the search runs by this one tag alone.
        filterState.clear()
        setTreatmentTags(listOf(tag))
        startSearch()
    }

    val recentRemoveListener = Callback<SearchQueryInterface> { query ->
        RecentSearchKeywordManager.removeRecentSearchKeyword(query as? RecentSearchKeyword)
        // The same one-shot is also emitted by removeAllListener and onResume.
        recentKeywordDeleteEvent.updateValue(OneShot(Unit))
    }

    val removeAllListener = Runnable {
        RecentSearchKeywordManager.removeAllRecentSearchKeywords()
        recentKeywordDeleteEvent.updateValue(OneShot(Unit))
    }

    /** A treatment of the concern filter: it replaces the selected treatment and the search reloads. */
    val concernFilterClick: (SearchFilterData) -> Unit = { treatment ->
        concernFilterState.value?.let { setConcernFilter(ConcernTreatmentFilterState.generate(it.concernSearchFilter, treatment)) }
        filterState.setSelectedTreatments(setOf(Treatment(treatment.originId, treatment.name, treatment.name, null)))
        filterState.setSelectedTreatmentName(treatment.name)
        setKeyword(treatment.name)
        forceRefresh(SearchFilterType.TREATMENT)
    }

    /** Leaves the keyword panel and shows the results of the current keyword and filters. */
    private fun startSearch() {
        // The panel is hidden before the alias load, which shows the alias button only while the
        // panel is hidden.
        keywordPanelVisible.updateValue(false)
        categoryAreaVisibleEvent.updateValue(OneShot(false))
        searchTriggered.updateValue(true)
        searchEvent.updateValue(OneShot(keyword))
        // The alias request uses the keyword held when the coroutine runs.
        loadKeywordAlias()
        forceRefresh()
        // Counts the searches started; a selected tab still empty then loads.
        searchResultCount.updateValue(searchResultCount.value?.plus(1) ?: 0)
        screenLogEvent.updateValue(OneShot(ActivityType.TOTAL_SEARCH_KEYWORD))
    }

    fun setTextChangeObservable(observable: Observable<CharSequence>) {
        // Text the view model put into the toolbar itself (keywordUpdate) is already the keyword.
        observable.skip(1).filter { it.toString() != keyword }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            setKeyword(it.toString())
            // Typing reopens the panel and hides the alias button; blank text clears alias and
            // suggestions, and any other text fetches suggestions.
            keywordPanelVisible.updateValueIfChanged(true)
            searchButtonVisibleEvent.updateValue(OneShot(false))
            if (it.isBlank()) onKeywordCleared() else loadAutoComplete(it.toString())
        }.addTo(disposables)
    }

    fun setSearchActionObservable(observable: Observable<CharSequence>) {
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Trimmed before it becomes the keyword and a recent keyword of CType.DEFAULT;
            // filterState is cleared but tags stay, and the alias is allowed again.
            setKeyword(it.toString().trim())
            RecentSearchKeywordManager.insertRecentSearchKeyword(SearchCommon(CType.DEFAULT, keyword).createFromRcmd())
            filterState.clear()
            isIncludeSubTypes = true
            startSearch()
        }.addTo(disposables)
    }

    fun setClearClickObservable(observable: Observable<Unit>) {
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe { clearSearch() }.addTo(disposables)
    }

    /** Taps on the toolbar's input or alias reopen the keyword panel. */
    fun setLocationClickObservable(observable: Observable<Unit>) {
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe {
            keywordPanelVisible.updateValueIfChanged(true)
        }.addTo(disposables)
    }

    private fun loadAutoComplete(text: String) {
        launch {
            try {
                val result = searchRepository.getSearchRecommendations(text)
                // A late response for older text is dropped: after typing "ab" then "abc" the
                // keyword is "abc", so the "ab" result is never shown. A failure posts an empty
                // list for its text without that check.
                if (text == keyword) autoCompleteItems.updateValue(text to result.data.candies)
            } catch (e: Exception) {
                autoCompleteItems.updateValue(text to listOf())
            }
        }
    }

    private fun loadKeywordAlias() {
        launch {
            try {
                // A null alias becomes an empty string.
                val alias = searchApi.getSearchAlias(keyword).data.alias.orEmpty()
                keywordAlias.updateValue(alias)
                // The toolbar shows the alias over the input once the results are up.
                searchButtonVisibleEvent.updateValue(OneShot(alias.isNotBlank() && keywordPanelVisible.value != true))
            } catch (e: Exception) {
                // On failure the alias is cleared and no button event is sent.
                keywordAlias.updateValue("")
            }
        }
    }

    /** The region button under the results opens the region filter (searchResultEvent). */
    fun onBottomSearchBarClick() {
        searchResultEvent.updateValue(OneShot(Unit))
    }

    fun onKeywordPanelHidden() {
        // The bottom bar only appears once a search has run.
        bottomSearchBarVisibility.updateValue(if (searchTriggered.value == true) View.VISIBLE else View.GONE)
    }

    /** In keyword mode with results behind it, back closes the panel; otherwise it leaves the screen. */
    fun onBackPressed(isKeywordMode: Boolean) {
        // Without results behind the panel there is nothing to go back to, so back leaves the
        // screen.
        if (isKeywordMode && searchTriggered.value == true) {
            keywordPanelVisible.updateValue(false)
        } else {
            sendFinishActivity(ActivityType.TOTAL_SEARCH_KEYWORD)
        }
    }

    fun onResume() {
        // Re-emitted on each resume, so the recent keyword list and the region chips are read
        // again.
        recentKeywordDeleteEvent.updateValue(OneShot(Unit))
        selectedRegionListEvent.updateValue(OneShot(JpFilterRepository.getSelectedRegionList()))
    }

    fun onDestroy() {
        // clear() rather than dispose(), so the CompositeDisposable stays usable if observables
        // are bound again.
        disposables.clear()
    }
    // endregion

    // region SearchViewActions (the filter bar)
    /** Location dropdown. */
    override fun showTab(tabType: SearchTabType) {
        sendNavigation(Navigation(NavigationEvent.GO_LOCATION_SELECT, tabType))
    }

    /** Purchasable-only toggle of the event tab. */
    override fun setFilterVisible(show: Boolean) {
        // Stored, announced to the filter bar, then the tabs refresh; the flag reaches only the
        // EVENT request.
        purchasable = show
        combinedSearchData.updateValue(SearchFilterType.PURCHASABLE)
        forceRefresh(SearchFilterType.PURCHASABLE)
    }

    /** Sort dropdown. */
    override fun switchTab(tabType: SearchTabType) {
        sendDialog(PendingAction(SearchDialogKind.SEARCH_FILTER_DIALOG, tabType))
    }

    /** Single-treatment toggle. */
    override fun setRefreshing(enable: Boolean) {
        setSingleTreatmentFilter(enable)
        // The refresh is named SINGLE_TREATMENT, so only the tabs that show that filter need to
        // reload.
        forceRefresh(SearchFilterType.SINGLE_TREATMENT)
    }

    /** CCTV toggle of the event tab. */
    override fun setEmptyState(visible: Boolean) {
        isCctvOn = visible
        // Only the EVENT request carries the CCTV flag.
        combinedSearchData.updateValue(SearchFilterType.CCTV)
        forceRefresh(SearchFilterType.CCTV)
    }

    override fun clearSearch() {
        // Resets keyword and filterState and returns to the keyword panel; tags, locations, sorts
        // and searchTriggered stay, and the tabs are not refreshed.
        setKeyword("")
        filterState.clear()
        keywordPanelVisible.updateValue(true)
        categoryAreaVisibleEvent.updateValue(OneShot(true))
        searchButtonVisibleEvent.updateValue(OneShot(false))
        onKeywordCleared()
    }

    /** Treatment group dropdown: opens the treatment filter of the first selected category. */
    override fun selectTab(tabType: SearchTabType) {
        // Without a tag nothing opens; with several only the first is used, and groups not yet
        // loaded show as an empty list.
        val tag = treatmentTags.firstOrNull() ?: return
        treatmentTagDialogEvent.updateValue(tag to (specialFilterList ?: listOf()))
    }
    // endregion

    companion object {
        // The request codes SearchNavigator starts the filter screens with.
        private const val FILTER_REQUEST_CODE = 420
        private const val PAGE_FILTER_REQUEST_CODE = 112
        private const val REVIEW_FILTER_REQUEST_CODE = 111
        private const val LOCATION_REQUEST_CODE = 153
        private const val REGION_FILTER_REQUEST_CODE = 3294
    }
}
