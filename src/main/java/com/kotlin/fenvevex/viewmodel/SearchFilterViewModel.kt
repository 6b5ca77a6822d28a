/*
 * Holds the search screen's filter state as a set of RxJava BehaviorSubjects and turns that state
 * into a per-tab SearchFilter request. Each subject carries a pair of its SearchFilterType and the
 * current value, so a subscriber to combinedChanges can tell which filter changed. Setters push
 * new pairs, and the getters read the latest value back. createSearchRequest reads those values,
 * together with condition and the regions selected in JpFilterRepository, to build the data class
 * for one SearchTab. The keyword is handled apart from the others: forceRefresh records a baseline
 * with saveKeyword, and commitKeyword pushes that baseline back.
 */
package com.kotlin.fenvevex.viewmodel

import fenvevex.JPEventSearchFilterData
import app.fenvevex.JPHospitalSearchFilterData
import app.fenvevex.JPAllSearchFilterData
import app.fenvevex.JPCommunitySearchFilterData
import fenvevex.JPDoctorSearchFilterData
import app.fenvevex.JPReviewSearchFilterData
import app.fenvevex.SearchFilter
import app.fenvevex.JPVolatileFilterData
import app.search.SearchHintType
import com.kotlin.enumeration.GenderAll
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.extension.toSortType
import com.kotlin.search.value.SearchFilterType as FilterType
import com.kotlin.search.value.SearchFilterType.CCTV
import com.kotlin.search.value.SearchFilterType.COMMUNITY_SORT
import com.kotlin.search.value.SearchFilterType.COST
import com.kotlin.search.value.SearchFilterType.DOCTOR_SORT
import com.kotlin.search.value.SearchFilterType.ETC
import com.kotlin.search.value.SearchFilterType.EVENT_SORT
import com.kotlin.search.value.SearchFilterType.GENDER
import com.kotlin.search.value.SearchFilterType.HOSPITAL_SORT
import com.kotlin.search.value.SearchFilterType.KEYWORD
import com.kotlin.search.value.SearchFilterType.LOCATION
import com.kotlin.search.value.SearchFilterType.OP_TAG
import com.kotlin.search.value.SearchFilterType.REVIEW_SORT
import com.kotlin.search.value.SearchFilterType.SINGLE_TREATMENT
import com.kotlin.search.value.SearchFilterType.SUPPORT_LANG
import com.kotlin.search.value.SearchFilterType.TREATMENT_GROUP
import com.kotlin.fenvevex.value.JPCostRange
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.Code
import com.kotlin.model.treatment.Tag
import com.kotlin.search.model.SearchTreatmentFilterGroup
import filter.fenvevex.JpFilterRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SearchFilterViewModel {

    /**
     * Baseline keyword captured by saveKeyword; reset() does not clear it.
     */
    private var savedKeyword: String = ""

    /**
     * Left out of combinedChanges, so keyword edits reach only subscribers of this subject.
     */
    val keywordSubject = BehaviorSubject.createDefault<Pair<FilterType, String>>(KEYWORD to "")
    private val tagSubject = BehaviorSubject.createDefault<Pair<FilterType, List<Tag>>>(OP_TAG to listOf())
    private val genderSubject = BehaviorSubject.createDefault<Pair<FilterType, GenderAll>>(GENDER to GenderAll.ALL)
    private val locationSubject = BehaviorSubject.createDefault<Pair<FilterType, List<Code>>>(LOCATION to listOf())
    private val costSubject = BehaviorSubject.createDefault<Pair<FilterType, JPCostRange>>(COST to JPCostRange.createDefault())
    private val supportLanguageSubject =
        BehaviorSubject.createDefault<Pair<FilterType, List<String>>>(SUPPORT_LANG to listOf())
    /**
     * One subject per SearchTab, each paired with that tab's own sort filter type, so sort changes
     * on different tabs stay apart.
     */
    private val sortSubjects = createSortSubjects()
    private val cctvSubject = BehaviorSubject.createDefault<Pair<FilterType, Boolean>>(CCTV to false)
    private val singleTreatmentSubject = BehaviorSubject.createDefault<Pair<FilterType, Boolean>>(SINGLE_TREATMENT to false)
    /**
     * Mutable extra filter data passed by reference into every request; setTreatmentGroups writes
     * into it and reset() clears it.
     */
    val condition = JPVolatileFilterData()

    fun clearTags() {
        setTags(listOf())
    }

    /**
     * Every SearchTab value gets an entry, which is why the map lookups in setSortType and
     * getSortType can assert non-null.
     */
    private fun createSortSubjects(): Map<SearchTab, BehaviorSubject<Pair<FilterType, SortTypeTotalSearch>>> {
        val map = mutableMapOf<SearchTab, BehaviorSubject<Pair<FilterType, SortTypeTotalSearch>>>()
        SearchTab.values().forEach { tab ->
            val subject = BehaviorSubject.createDefault<Pair<FilterType, SortTypeTotalSearch>>(
                tab.sortType to tab.toSortType()
            )
            map[tab] = subject
        }
        return map
    }

    var inputMode = SearchHintType.TEXT

    /**
     * True only when exactly one tag is selected; zero or several give false.
     */
    val hasSingleTag: Boolean
        get() = tags.size == 1

    /**
     * Passed unchanged into every request built by createSearchRequest.
     */
    var ready: Boolean = true

    /**
     * Starts at ETC, so a new subscriber at once receives ETC or the last type passed to
     * forceRefresh.
     */
    val forcedRefreshSubject: BehaviorSubject<FilterType> = BehaviorSubject.createDefault(ETC)

    var pending: Boolean = false


    /**
     * Emits the refresh trigger first and then stores the current keyword as the baseline that
     * commitKeyword falls back to.
     */
    fun forceRefresh(forcedBy: FilterType = ETC) {
        forcedRefreshSubject.onNext(forcedBy)
        saveKeyword()
    }

    // Re-emits the saved keyword if the current keyword differs from it.
    fun commitKeyword() {
        // The emitted value is the saved keyword, not the current one, so this rolls the live
        // keyword back to what the last saveKeyword or forceRefresh stored.
        val old = savedKeyword
        if (old != keyword) {
            keywordSubject.onNext(FilterType.KEYWORD to old)
        }
    }

    /**
     * Only this method and forceRefresh update the baseline.
     */
    fun saveKeyword() {
        savedKeyword = keyword
    }

    /**
     * Like keywordSubject, it is not part of combinedChanges.
     */
    val treatmentGroupSubject =
        BehaviorSubject.createDefault<Pair<FilterType, List<SearchTreatmentFilterGroup>>>(TREATMENT_GROUP to listOf())

    /**
     * A BehaviorSubject replays its current value on subscription, so subscribing here yields one
     * pair for every merged subject at once (seven filters plus one per tab), then each later
     * change.
     */
    val combinedChanges: Observable<Pair<FilterType, Any>> = Observable.mergeArray(
        *listOf(
            tagSubject,
            genderSubject,
            locationSubject,
            costSubject,
            supportLanguageSubject,
            cctvSubject,
            singleTreatmentSubject
        ).plus(sortSubjects.values)
            .toTypedArray()
    )

    /**
     * Each setter below emits, so combinedChanges subscribers see a burst of default values;
     * setKeyword and setSortType stay silent when the value is already the default.
     */
    fun reset() {
        setTags(listOf())
        setGender(GenderAll.ALL)
        setLocations(listOf())
        setCost(JPCostRange.createDefault())
        setSupportLanguages(listOf())
        // Each tab returns to its own default sort, the same one createSortSubjects starts from.
        SearchTab.values().forEach {
            val sortType = it.toSortType()
            setSortType(it, sortType)
        }
        setCctvFilter(false)
        setSingleTreatment(false)
        setKeyword("")
        // The keyword is emptied before condition is cleared; ready, pending and savedKeyword stay
        // as they are.
        condition.clear()
        inputMode = SearchHintType.TEXT
    }

    /**
     * The getters assert non-null because every subject is created with a default value.
     */
    val costRange: JPCostRange
        get() = costSubject.value!!.second

    val keyword: String
        get() = keywordSubject.value!!.second

    val tags: List<Tag>
        get() = tagSubject.value!!.second

    val gender: GenderAll
        get() = genderSubject.value!!.second

    val supportLanguages: List<String>
        get() = supportLanguageSubject.value!!.second

    val cctvEnabled: Boolean
        get() = cctvSubject.value!!.second

    val locations: List<Code>
        get() = locationSubject.value!!.second

    val treatmentGroups: List<SearchTreatmentFilterGroup>
        get() = treatmentGroupSubject.value!!.second


    /**
     * Reports whether a filter type applies to a tab; KEYWORD, OP_TAG and ETC pass on every listed
     * tab. Example: COST is true for EVENT but false for REVIEW.
     */
    fun isFilterAvailable(searchTabType: SearchTab, searchFilterType: FilterType): Boolean {
        return when (searchTabType) {
            SearchTab.ALL -> {
                return listOf(
                    KEYWORD,
                    OP_TAG,
                    LOCATION,
                    ETC,
                ).contains(searchFilterType)
            }

            SearchTab.REVIEW -> {
                return listOf(
                    KEYWORD,
                    OP_TAG,
                    REVIEW_SORT,
                    GENDER,
                    LOCATION,
                    SINGLE_TREATMENT,
                    TREATMENT_GROUP,
                    ETC,
                ).contains(searchFilterType)
            }

            SearchTab.EVENT -> {
                return listOf(
                    KEYWORD,
                    OP_TAG,
                    EVENT_SORT,
                    COST,
                    LOCATION,
                    CCTV,
                    TREATMENT_GROUP,
                    ETC,
                ).contains(searchFilterType)
            }

            SearchTab.COMMUNITY -> {
                return listOf(
                    KEYWORD,
                    OP_TAG,
                    COMMUNITY_SORT,
                    ETC,
                ).contains(searchFilterType)
            }

            SearchTab.HOSPITAL -> {
                return listOf(
                    KEYWORD,
                    OP_TAG,
                    HOSPITAL_SORT,
                    LOCATION,
                    SUPPORT_LANG,
                    ETC
                ).contains(searchFilterType)
            }

            SearchTab.DOCTOR -> {
                return listOf(
                    KEYWORD,
                    OP_TAG,
                    DOCTOR_SORT,
                    LOCATION,
                    SUPPORT_LANG,
                    ETC
                ).contains(searchFilterType)
            }

            else -> {
                // Any SearchTab not listed above throws IllegalStateException.
                error("일본향 평가탭 없음")
            }
        }
    }

    fun setCctvFilter(enable: Boolean) {
        cctvSubject.onNext(CCTV to enable)
    }

    fun setCost(data: JPCostRange) {
        costSubject.onNext(COST to data)
    }

    fun setGender(data: GenderAll) {
        genderSubject.onNext(GENDER to data)
    }

    /**
     * Equal keywords are dropped, unlike most setters here, which emit even when the value is
     * unchanged.
     */
    fun setKeyword(data: String) {
        if (keyword != data) {
            keywordSubject.onNext(KEYWORD to data)
        }
    }

    /**
     * Emits only when the sort differs from the tab's current one, and the pair is keyed by the
     * tab's sort filter type.
     */
    fun setSortType(tab: SearchTab, data: SortTypeTotalSearch) {
        val pair = sortSubjects[tab]?.value!!
        if (data != pair.second) {
            sortSubjects[tab]?.onNext(tab.sortType to data)
        }
    }

    fun setTags(data: List<Tag>) {
        tagSubject.onNext(OP_TAG to data)
    }

    fun setLocations(data: List<Code>) {
        locationSubject.onNext(LOCATION to data)
    }

    fun setSupportLanguages(data: List<String>) {
        supportLanguageSubject.onNext(SUPPORT_LANG to data)
    }

    // region filter
    fun setTreatmentGroups(treatmentFilterGroup: List<SearchTreatmentFilterGroup>) {
        // Flattens every group's itemList and keeps the selected items. Example: groups with [a
        // selected, b] and [c selected] yield [a, c].
        val filterGroups = treatmentFilterGroup.map {
            it.itemList
        }.flatten().filter {
            it.isSelected
        }
        // No selected item stores null rather than an empty list.
        condition.treatmentIdListForTreatmentGroupFilter = filterGroups.ifEmpty {
            null
        }

        // The full group list, selected and unselected, is published after condition is updated.
        treatmentGroupSubject.onNext(TREATMENT_GROUP to treatmentFilterGroup)
    }

    fun setSingleTreatment(data: Boolean) {
        singleTreatmentSubject.onNext(SINGLE_TREATMENT to data)
    }
    // endregion

    fun getSortType(tab: SearchTab): SortTypeTotalSearch {
        // Reads the latest sort stored for the tab; reset() returns it to the tab's default.
        return sortSubjects[tab]?.value!!.second
    }

    /**
     * Snapshots the current filter values and builds the request type for the tab; unknown tabs
     * throw like isFilterAvailable.
     */
    fun createSearchRequest(tabType: SearchTab): SearchFilter {
        // When condition already holds a non-empty treatment list, the keyword is sent as an empty
        // string.
        val keyword = if (condition.getTreatmentList().isNullOrEmpty()) keyword else ""
        val tags = tags
        val gender = gender
        val locations = locations
        val supportLanguages = supportLanguages
        val costRange = costRange
        val sortType = getSortType(tabType)
        val filter = condition
        // Region ids come from the repository's current selection at call time, not from this view
        // model's subjects.
        val regionIds = JpFilterRepository.getSelectedRegionList().map {
            it.id
        }
        val cctvFilterOn = cctvEnabled

        return when (tabType) {
            SearchTab.ALL -> {
                JPAllSearchFilterData(keyword, tags, locations, ready, filter, region = regionIds)
            }

            SearchTab.REVIEW -> {
                JPReviewSearchFilterData(
                    keyword,
                    tags,
                    locations,
                    gender,
                    sortType,
                    ready,
                    filter,
                    region = regionIds
                )
            }

            SearchTab.EVENT -> {
                JPEventSearchFilterData(
                    keyword,
                    tags,
                    locations,
                    costRange,
                    sortType,
                    ready,
                    filter,
                    region = regionIds,
                    cctvFilterOn = cctvEnabled
                )
            }

            // The community request takes no locations, regions, gender, cost or languages.
            SearchTab.COMMUNITY -> {
                JPCommunitySearchFilterData(
                    keyword,
                    tags,
                    sortType,
                    ready,
                    filter,
                )
            }

            SearchTab.HOSPITAL -> {
                JPHospitalSearchFilterData(
                    keyword,
                    tags,
                    locations,
                    supportLanguages,
                    sortType,
                    ready,
                    filter,
                    region = regionIds
                )
            }

            SearchTab.DOCTOR -> {
                JPDoctorSearchFilterData(
                    keyword,
                    tags,
                    locations,
                    supportLanguages,
                    sortType,
                    ready,
                    filter,
                    region = regionIds
                )
            }

            else -> {
                error("일본향 평가탭 없음")
            }
        }
    }
}
