/*
 * Shows the combined search result list in a RecyclerView, forwards every card click to
 * SearchAllViewModel, and turns the view model's one-shot values into screen openings. The view
 * model is not created here but taken from the shared view model's tab list. onViewCreated wires
 * things in this order: the filter button callback, the adapter listeners, then the recycler with
 * its decorations, scroll listener and impression scanner, and finally the LiveData observers.
 * Most observers call take() on the wrapped value and act only when it returns non-null, so each
 * value is handled at most once.
 */
package com.kotlin.search.fragment

import app.analytics3.NavigationEvent as Analytics
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.valravo.sister.util.AppRouter
import com.kotlin.base.observeNavigation
import com.kotlin.community.data.model.response.Community
import com.kotlin.enumeration.EventType
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.hospital.enums.HospitalTab
import com.kotlin.impression.ImpressionScannerForRecycler
import com.kotlin.model.VideoModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.evaluation.EvalGridViewData
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.review.ReviewGridViewData
import com.kotlin.model.search.OperationSummary
import com.kotlin.search.adapter.SearchAllTabAdapter
import com.kotlin.search.model.SearchAllTabEventData
import com.kotlin.search.model.SeeMoreData
import com.kotlin.search.model.TitleData
import com.kotlin.search.util.SearchItemDecorations
import com.kotlin.search.viewmodel.SearchAllViewModel
import app.databinding.SearchFilterPageBinding

/**
 * Search tab whose filter button callback can only be supplied through create().
 */
class SearchResultFragment : BaseSearchTabFragment<SearchFilterPageBinding>() {
    private var onShowSearchFilterBottomSheetDialogClick: (() -> Unit)? = null

    companion object {
        /**
         * The callback is kept in a plain field, not in the fragment arguments, so only instances
         * built by this factory carry it.
         */
        fun create(onShowSearchFilterBottomSheetDialogClick: () -> Unit): SearchResultFragment {
            val fragment = SearchResultFragment()
            fragment.onShowSearchFilterBottomSheetDialogClick =
                onShowSearchFilterBottomSheetDialogClick
            return fragment
        }
    }

    override val searchAdapter: SearchAllTabAdapter
        by lazy {
            SearchAllTabAdapter()
        }

    override val viewModel: SearchAllViewModel by lazy {
        // Resolved on first read, which is in onViewCreated; first() throws if the shared tab list
        // holds no SearchAllViewModel at that point.
        sharedViewModel.tabViewModels.value
            .filterIsInstance<SearchAllViewModel>()
            .first()
    }

    private val impressionScanner by lazy {
        ImpressionScannerForRecycler(viewLifecycleOwner)
    }
    fun openRequestHospitalDetail(id: Long) {
        navi.hospitalRequestNavigator.openHospitalDetail(id)
    }

    fun openVideoList() {
        AppRouter.openGangUnTV(requireContext())
    }

    fun openHospitalDetail(id: Long, tab: HospitalTab?, preFetchItem: Long?) {
        navi.hospitalDetailNavigator.goHospitalDetail(id, tab, preFetchItem)
    }

    fun openDoctorDetail(doctorId: Long) {
        AppRouter.openDoctorDetailById(requireContext(), doctorId)
    }

    fun openEvaluationDetail(evaluationId: Long) {
        navi.evaluationNavigator.openEvaluationDetail(evaluationId)
    }

    /**
     * Opens event detail through eventNavigator2; the eventDetailV2 observer routes here, while
     * eventDetail goes to openEventDetail.
     */
    fun openEvent(eventType: EventType, eventId: Long) {
        navi.eventNavigator2.goEventDetail(eventType, eventId)
    }

    fun openEventDetail(eventType: EventType, eventId: Long) {
        navi.eventNavigator.openEventDetail(eventType, eventId)
    }

    fun openReviewDetail(id: Long) {
        navi.reviewDetailNavigator.openReviewDetail(id)
    }

    fun openCommunityDetail(communityId: Long) {
        navi.communityNavigator.openDetail(communityId, null, false)
    }

    fun openYoutubeDetail(url: String) {
        // Navigates through the global delegate with the analytics navigation constant and the raw
        // URL.
        globalNavigationDelegate.navigate(Analytics.GO_YOUTUBE_DETAIL, url)
    }

    fun openEntranceHospitalDetail(id: Long) {
        navi.hospitalDetailLauncher.openHospitalDetail(id)
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.filterView.setOnShowSearchFilterBottomSheetDialogClick {
            onShowSearchFilterBottomSheetDialogClick?.invoke()
        }

        // adapter click.
        searchAdapter.apply {
            // helper click.
            setHelperClickListener(viewModel.refreshAction)

            setFooterClickListener(viewModel.reviewTabClick)

            setPositionClickListener(viewModel.evaluationTabClick)

            // item click. review, evaluation card 아닌 것들
            setCommunityClickListener { item, holder ->
                (getItem(item) as Community?)?.let {
                    // The item is cast to Community?; a null item skips the call, so this listener
                    // relies on the position holding a Community.
                    viewModel.communityClick(it, item, holder)
                }
            }

            setDoctorClickListener { item, holder ->
                (getItem(item) as Doctor?)?.let {
                    viewModel.doctorClick(it, item, holder)
                }
            }

            setHospitalClickListener { item, holder ->
                (getItem(item) as Hospital?)?.let {
                    viewModel.hospitalClick(it, item, holder)
                }
            }

            // y is the adapter position used for lookup, sub indexes into eventList, and x is
            // passed only to the impression event.
            setEventClickListener { view, x, y, sub, holder ->
                (getItem(y) as SearchAllTabEventData?)?.let {
                    // record the click as an impression event when the view can describe one
                    if (view is ItemHolder && holder != null) {
                        // The impression is recorded before the view model handles the click, with
                        // sub + 1 as a 1-based slot, so sub 0 is reported as 1.
                        impressionScanner.recordEvent(view.makeEvent(x, sub + 1, -1, holder))
                    }
                    // eventList is indexed directly, so sub must lie within it, unlike the review
                    // and evaluation lists below.
                    viewModel.eventClick(it.eventList[sub], y, sub)
                }
            }

            // item click. review, evaluation 카드
            setReviewClickListener { position, sub ->
                (getItem(position) as ReviewGridViewData?)?.let {
                    // getOrNull skips out-of-range taps: with three reviews and sub 5, no click is
                    // sent; a null reviewList also skips.
                    it.reviewList?.getOrNull(sub)?.let { review ->
                        viewModel.reviewClick(review, position, sub)
                    }
                }
            }

            setEvalClickListener { position, sub ->
                (getItem(position) as EvalGridViewData?)?.let {
                    // Same guard as reviews: a null evalList or an out-of-range sub sends nothing.
                    it.evalList?.getOrNull(sub)?.let { evaluation ->
                        viewModel.evaluationClick(evaluation, position, sub)
                    }
                }
            }

            setSurveyClickListener { item, i ->
                (getItem(item) as FeatureSurvey?)?.let {
                    viewModel.surveyClick(it, item, i)
                }
            }

            setVideoClickListener { item, i ->
                (getItem(item) as VideoModel?)?.let {
                    viewModel.videoCardClick(it, item, i)
                }
            }

            // item click. summary
            setSummaryClickListener { position, sub ->
                (getItem(position) as List<OperationSummary>?)?.let {
                    // Only the first summary in the row is used; with position 4 and sub 2, the
                    // third video of that summary is clicked, and get(sub) requires sub to be in
                    // range.
                    it.getOrNull(0)?.videoList?.get(sub)?.run {
                        // The handler gets the summary the video belongs to.
                        viewModel.treatmentVideoClick(this, it[0], position, sub)
                    }
                }
            }

            // item click. total result, title, see more
            setTotalResultClickListener { position ->
                (getItem(position) as TitleData?)?.let {
                    viewModel.titleClick(it)
                }
            }
            setSeeMoreClickListener { position ->
                (getItem(position) as SeeMoreData?)?.let {
                    viewModel.seeMoreClick(it)
                }
            }
        }

        // adapter
        binding.recyclerView.apply {
            adapter = searchAdapter
            // The decoration receives every view type id of the adapter so that it can space rows
            // by type.
            addItemDecoration(
                SearchItemDecorations.searchResultDecoration(
                    searchAdapter.typeTotalResult,
                    searchAdapter.typeEvent,
                    searchAdapter.typeUnused,
                    searchAdapter.typeTitle,
                    searchAdapter.typeSeeMore,
                    searchAdapter.typeSummaryList,
                    searchAdapter.typeSurvey,
                    searchAdapter.typeHospital,
                    searchAdapter.typeJpHospital,
                    searchAdapter.typeCommunity,
                    searchAdapter.typeDoctor,
                    searchAdapter.typeVideo,
                    searchAdapter.typeReview,
                    searchAdapter.typeEvaluation
                )
            )
            // Adds the scroll listener held by the shared view model.
            addOnScrollListener(sharedViewModel.scrollListener)

            // impression
            impressionScanner.setUpWith(this)
        }

        // obs. navigation
        viewModel.observeNavigation(
            requireActivity() as AppCompatActivity
        ) {
            // Navigation requests from the view model are forwarded with their type and data; the
            // host activity must be an AppCompatActivity or the cast throws.
            globalNavigationDelegate.navigate(it.type, it.data)
        }

        viewModel.tabType.observe(viewLifecycleOwner) {
            // The tab type chosen in this tab is passed up to the shared view model.
            it?.take()?.let { tabType ->
                sharedViewModel.digitTabType(tabType)
            }
        }

        viewModel.searchAllData.observe(viewLifecycleOwner) {
            // A null value leaves the current adapter contents unchanged.
            if (it == null) return@observe

            // The filtered total, not an unfiltered one, is shown as the result count.
            searchAdapter.updateSearchResults(
                searchAlias = it.searchAlias,
                totalResultCount = it.totalResultFiltered,
                searchData = it.searchData,
                featureSurvey = it.surveyData
            )
        }

        viewModel.noMoreResults.observe(viewLifecycleOwner) {
            // The taken boolean is passed as is to setAliasEnabled.
            it?.take()?.let { hasNoMoreResults -> searchAdapter.setAliasEnabled(hasNoMoreResults) }
        }

        viewModel.keyword.observe(viewLifecycleOwner) {
            it?.take()?.let { keyword -> searchAdapter.setKeyword(keyword) }
        }

        viewModel.videoId.observe(viewLifecycleOwner) {
            // The taken video id is not used; any value opens the video list.
            it?.take()?.let { openVideoList() }
        }

        viewModel.communityId.observe(viewLifecycleOwner) {
            it?.take()?.let { communityId -> openCommunityDetail(communityId) }
        }

        viewModel.eventDetailV2.observe(viewLifecycleOwner) {
            it?.take()?.let { criteria -> openEvent(criteria.eventType, criteria.id) }
        }

        viewModel.eventDetail.observe(viewLifecycleOwner) {
            it?.take()?.let { criteria -> openEventDetail(criteria.eventType, criteria.id) }
        }

        viewModel.doctorId.observe(viewLifecycleOwner) {
            it?.take()?.let { doctorId -> openDoctorDetail(doctorId) }
        }

        viewModel.reviewId.observe(viewLifecycleOwner) {
            it?.take()?.let { reviewId -> openReviewDetail(reviewId) }
        }

        viewModel.hospitalEntranceId.observe(viewLifecycleOwner) {
            it?.take()?.let { hospitalId ->
                openEntranceHospitalDetail(hospitalId)
            }
        }

        viewModel.hospitalNonEntranceId.observe(viewLifecycleOwner) {
            it?.take()?.let { id -> openRequestHospitalDetail(id) }
        }

        viewModel.surveyIndex.observe(viewLifecycleOwner) {
            // The taken index is removed from the adapter, dropping the survey card at that
            // position.
            it?.take()?.let { index -> searchAdapter.removeItem(index) }
        }

        viewModel.hospitalDetail.observe(viewLifecycleOwner) {
            // Besides the hospital id, the criteria supply the tab to open first and the product
            // id to prefetch, both nullable.
            it?.take()?.let { criteria ->
                openHospitalDetail(criteria.id, criteria.defaultTab, criteria.firstShowProductId)
            }
        }

        viewModel.treatmentSummaryId.observe(viewLifecycleOwner) {
            // The treatment summary id is opened as an evaluation detail.
            it?.take()?.let { evaluationId -> openEvaluationDetail(evaluationId) }
        }

        viewModel.originUri.observe(viewLifecycleOwner) {
            // Each taken origin URI opens the YouTube detail screen.
            it?.take()?.let { url -> openYoutubeDetail(url) }
        }
    }
}
