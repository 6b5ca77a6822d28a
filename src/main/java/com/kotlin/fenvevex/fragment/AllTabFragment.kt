/*
 * Shows the combined search results list and routes its taps into navigation. Taps on adapter rows
 * look up the row's item with getItemAt(type) and pass it to a SearchViewModel action. The view
 * model answers through LiveData that the fragment observes: some values update the adapter, and
 * others open a screen through AppRouter or one of the navi navigators. sharedViewModel supplies
 * the manager the view model is built on, the scroll listener and tab selection. The impression
 * scanner is created in onViewCreated, which is before the list exists and so before any event tap
 * can record an impression.
 */
package com.kotlin.fenvevex.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import com.valravo.sister.util.AppRouter
import com.kotlin.community.data.model.response.Community
import com.kotlin.enumeration.EventType
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.hospital.enums.HospitalTab
import com.kotlin.impression.ImpressionScannerForRecycler
import com.kotlin.fenvevex.adapter.SearchAllTabAdapter
import com.kotlin.fenvevex.viewmodel.SearchViewModel
import com.kotlin.model.VideoModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.review.ReviewGridViewData
import com.kotlin.search.model.SearchAllTabEventData
import com.kotlin.search.util.SearchItemDecorations
import app.databinding.FenveVexBinding
import app.search.model.FenveVexTypedTitle
import app.search.model.TypedTitle

class AllTabFragment : SearchTabFragment() {

    /**
     * Held by the fragment rather than the view, so the same adapter and its items are reattached
     * to each new list view.
     */
    override val searchAdapter: SearchAllTabAdapter by lazy {
        SearchAllTabAdapter()
    }

    /**
     * Scoped to this fragment's own viewModelStore, so each instance gets its own SearchViewModel
     * built on sharedViewModel.fenveVexManager.
     */
    override val viewModel: SearchViewModel by createViewModelLazy(SearchViewModel::class, { viewModelStore }) {
        createViewModelFactory {
            SearchViewModel(sharedViewModel.fenveVexManager)
        }
    }

    /**
     * Created in onViewCreated for each new view, so it uses the lifecycle owner of the current
     * view.
     */
    private lateinit var impressionScanner: ImpressionScannerForRecycler

    /**
     * Listeners are set first, then the list is set up, then observers are added. Observers use
     * viewLifecycleOwner, so they are dropped when the view is destroyed and added again for the
     * next view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchAdapter.apply {
            setOnClickHelperListener(viewModel.refreshAction)
            setOnPageClickListener(viewModel.onPageSelected)
            // The item is looked up by the row's type, not by position. The cast is nullable, so a
            // missing item skips the action; the same pattern applies to the listeners below.
            setOnClickCommunityListener { type, position -> (getItemAt(type) as Community?)?.let { viewModel.communityAction(it, type, position) } }
            setOnClickDoctorListener { type, position -> (getItemAt(type) as Doctor?)?.let { viewModel.doctorAction(it, type, position) } }
            setOnClickHospitalListener { type, position -> (getItemAt(type) as Hospital?)?.let { viewModel.hospitalAction(it, type, position) } }
            // An impression is recorded only when the tapped card is an ItemHolder and placement
            // is not null. The view model action runs in either case.
            setOnClickEventListener { cardView, type, position, placement ->
                (getItemAt(type) as SearchAllTabEventData?)?.let { data ->
                    if (cardView is ItemHolder) {
                        placement?.let {
                            // Type and position are sent one-based: a tap on the third card of
                            // type 0 records (1, 3, -1, placement).
                            impressionScanner.recordEvent(cardView.makeEvent(type + 1, position + 1, -1, it))
                        }
                    }
                    // The position selects one event from the row's eventList and is also passed
                    // on as is.
                    viewModel.eventAction(data.eventList[position], type, position)
                }
            }
            setOnClickReviewListener { type, position ->
                (getItemAt(type) as ReviewGridViewData?)?.reviewList?.getOrNull(position)?.let { viewModel.reviewAction(it, type, position) }
            }
            // Survey taps pass a done flag in place of a position.
            setOnClickSurveyListener { type, isDone -> (getItemAt(type) as FeatureSurvey?)?.let { viewModel.surveyAction(it, type, isDone) } }
            setOnClickTvListener { type, position -> (getItemAt(type) as VideoModel?)?.let { viewModel.videoAction(it, type, position) } }
            setOnClickSeeMoreListener { type -> (getItemAt(type) as FenveVexTypedTitle?)?.let { viewModel.onHospitalSelected(it) } }
            setOnHeaderClickListener { type -> (getItemAt(type) as TypedTitle?)?.let { viewModel.onSearchTypeChanged(it) } }
        }
        (binding as FenveVexBinding).listView.apply {
            adapter = searchAdapter
            // Every view type id the adapter exposes is handed to the decoration, so it can treat
            // each kind of row separately.
            addItemDecoration(SearchItemDecorations.searchResultDecoration(
                    searchAdapter.viewTypeTotalResult,
                    searchAdapter.viewTypeEvent,
                    searchAdapter.viewTypeJpSummary,
                    searchAdapter.viewTypeSeeMoreHeader,
                    searchAdapter.viewTypeSeeMore,
                    searchAdapter.viewTypeOperationSummary,
                    searchAdapter.viewTypeUnused,
                    searchAdapter.viewTypeHospital,
                    searchAdapter.viewTypeJpHospital,
                    searchAdapter.viewTypeCommunity,
                    searchAdapter.viewTypeDoctor,
                    searchAdapter.viewTypeVideo,
                    searchAdapter.viewTypeReviewGrid,
                    searchAdapter.viewTypeEvalGrid))
            addOnScrollListener(sharedViewModel.scrollListener)
            // Needs viewLifecycleOwner, so it is built here for each view rather than as a
            // property initialiser.
            impressionScanner = ImpressionScannerForRecycler(viewLifecycleOwner)
            impressionScanner.setUpWith(this)
        }
        viewModel.apply {
            // Values here pass through take(), and nothing happens when it returns null. A
            // selected search type is forwarded to sharedViewModel as a tab selection.
            searchType.observe(viewLifecycleOwner) { it?.take()?.let { tab -> sharedViewModel.onTabSelected(tab) } }
            // Not passed through take(), so the latest result is delivered again to a newly
            // observing view and fills the recreated list.
            searchResult.observe(viewLifecycleOwner) { it?.let { searchData -> searchAdapter.setSearchResults(searchData.searchAlias, searchData.totalResultFiltered, searchData.searchData, searchData.surveyData) } }
            aliasSearch.observe(viewLifecycleOwner) { it?.take()?.let { isEnable -> searchAdapter.setAliasEnabled(isEnable) } }
            keyword.observe(viewLifecycleOwner) { it?.take()?.let { keyword -> searchAdapter.setKeyword(keyword) } }
            reviewId.observe(viewLifecycleOwner) { it?.take()?.let { id -> openReviewDetail(id) } }
            // Two event variants use different navigators: eventVersion1 goes to eventNavigator
            // and eventVersion2 to eventNavigator2.
            eventVersion1.observe(viewLifecycleOwner) { it?.take()?.let { criteria -> openJapanEvent(criteria.eventType, criteria.id) } }
            eventVersion2.observe(viewLifecycleOwner) { it?.take()?.let { criteria -> openEvent(criteria.eventType, criteria.id) } }
            communityId.observe(viewLifecycleOwner) { it?.take()?.let { id -> openDetailPage(id) } }
            // Hospitals are split between two navigators: non-entrance ids go to
            // hospitalRequestNavigator and entrance ids to hospitalDetailLauncher.
            nonEntranceHospitalId.observe(viewLifecycleOwner) { it?.take()?.let { id -> openRequestHospitalPage(id) } }
            doctorId.observe(viewLifecycleOwner) { it?.take()?.let { id -> openDoctorPage(id) } }
            entranceHospitalId.observe(viewLifecycleOwner) { it?.take()?.let { id -> openHospitalPage(id) } }
            // The emitted position is the adapter row to remove after a survey tap.
            surveyPosition.observe(viewLifecycleOwner) { it?.take()?.let { position -> searchAdapter.removeItem(position) } }
            hospitalDetail.observe(viewLifecycleOwner) { it?.take()?.let { criteria -> openHospitalTab(criteria.id, criteria.defaultTab, criteria.firstShowProductId) } }
            // The emitted id is not used; any value opens the same TV screen.
            videoId.observe(viewLifecycleOwner) { it?.take()?.let { onVideoSelected() } }
        }
    }

    fun openDetailPage(id: Long) {
        AppRouter.openCommunityDetail(requireContext(), id, null, false)
    }

    fun openDoctorPage(id: Long) {
        AppRouter.openDoctorDetailById(requireContext(), id)
    }

    fun openHospitalPage(id: Long) {
        navi.hospitalDetailLauncher.openHospitalDetail(id)
    }

    fun openRequestHospitalPage(id: Long) {
        navi.hospitalRequestNavigator.openHospitalDetail(id)
    }

    fun onVideoSelected() {
        AppRouter.openGangUnTV(requireContext())
    }

    /**
     * The tab and product id may be null and are handed to goHospitalDetail unchanged.
     */
    fun openHospitalTab(id: Long, tab: HospitalTab?, productId: Long?) {
        navi.hospitalDetailNavigator.goHospitalDetail(id, tab, productId)
    }

    fun openJapanEvent(eventType: EventType, id: Long) {
        navi.eventNavigator.openEventDetail(eventType, id)
    }

    fun openEvent(eventType: EventType, id: Long) {
        navi.eventNavigator2.goEventDetail(eventType, id)
    }

    fun openReviewDetail(id: Long) {
        navi.reviewDetailNavigator.openReviewDetail(id)
    }

    companion object {
        /**
         * Takes no arguments. The view model and the adapter are built lazily on first use.
         */
        fun newInstance(): AllTabFragment = AllTabFragment()
    }

}
