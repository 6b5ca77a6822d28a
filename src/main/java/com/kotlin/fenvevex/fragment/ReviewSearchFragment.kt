/*
 * Shows review and feature-survey search results for one tab of the shared search screen. It wires
 * a SearchResultsAdapter to a ReviewSearchViewModel built from the activity-scoped shared view
 * model's fenveVexManager. Adapter callbacks look up the item at the clicked position and pass it
 * to the view model. The view model answers through LiveData events that are read with take() and
 * skipped when that yields null. The fragment turns those events into adapter updates or
 * navigation, after the base onViewCreated has initialised the view model and bindings.
 */
package com.kotlin.fenvevex.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.fenvevex.adapter.SearchResultsAdapter
import com.kotlin.fenvevex.model.FenveVexIntentParam
import com.kotlin.fenvevex.util.DividerDecorations
import com.kotlin.fenvevex.viewmodel.ReviewSearchViewModel
import com.kotlin.model.Review
import com.kotlin.model.featuresurvey.FeatureSurvey

class ReviewSearchFragment : SearchTabFragment() {

    override val searchAdapter by lazy {
        SearchResultsAdapter()
    }

    /**
     * The factory reads sharedViewModel, so the view model must first be touched only once the
     * fragment is attached to its activity.
     */
    override val viewModel : ReviewSearchViewModel by viewModels {
        createViewModelFactory {
            ReviewSearchViewModel(sharedViewModel.fenveVexManager)
        }
    }

    companion object {
        fun create(): ReviewSearchFragment {
            return ReviewSearchFragment()
        }
    }

    /**
     * The casts use nullable types, so a null item skips its handler, but an item of another type
     * throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(searchAdapter) {
            reviewClickListener = { position ->
                (getItemAt(position) as Review?)?.let { viewModel.reviewClickHandler(it, position) }
            }
            writerClickListener = { position ->
                (getItemAt(position) as Review?)?.let { viewModel.writerClickHandler(it) }
            }
            // positionInTreatment indexes the review's operation list with the free tag included;
            // getOrNull ignores out-of-range taps, so index 3 on a two-entry list does nothing.
            secondaryClickListener = { position, positionInTreatment ->
                (getItemAt(position) as Review?)?.getOperationListWithFreeTag(true)
                    ?.getOrNull(positionInTreatment)
                    ?.let { viewModel.treatmentClickHandler(it) }
            }
            surveyAnswerListener = { position, isPositive ->
                (getItemAt(position) as FeatureSurvey?)?.let {
                    viewModel.surveyAnswerHandler(it, position, isPositive)
                }
            }
            // The helper row reuses the view model's refresh action directly.
            helperClickListener = viewModel.refreshAction
        }

        // observe
        viewModel.surveyPositionEvents.observe(viewLifecycleOwner) { position ->
            position?.take()?.let {
                // Removes the survey row at the reported position, for example after it has been
                // answered.
                searchAdapter.notifyItemRemovedAt(it)
            }
        }
        // Appends more reviews to the current list, while searchResults below replaces the list
        // with a new alias, data and survey.
        viewModel.reviewResults.observe(viewLifecycleOwner) { reviewModel ->
            reviewModel?.take()?.let { searchAdapter.appendReviews(it) }
        }
        viewModel.searchResults.observe(viewLifecycleOwner) { result ->
            result?.take()?.let {
                searchAdapter.setSearchResults(it.searchAlias, it.data, it.survey)
            }
        }
        viewModel.aliasFlags.observe(viewLifecycleOwner) { result ->
            result?.take()?.let {
                searchAdapter.aliasVisible = it
            }
        }
        viewModel.aliasEvents.observe(viewLifecycleOwner) { result ->
            result?.take()?.let {
                searchAdapter.searchKeyword = it
            }
        }
        viewModel.selectedReviewIdEvents.observe(viewLifecycleOwner) {
            it?.take()?.let { updateReviewTarget(it) }
        }
        viewModel.writerIdEvents.observe(viewLifecycleOwner) {
            it?.take()?.let { openUserProfile(it) }
        }
        viewModel.intentParams.observe(viewLifecycleOwner) {
            it?.take()?.let { launchSearch(it) }
        }

        // The list reports scrolling to both the tab's searchHelper and the shared scroll
        // listener, and the divider is given the helper, review and survey view types.
        with(binding.listView) {
            adapter = searchAdapter
            addOnScrollListener(viewModel.searchHelper)
            addOnScrollListener(sharedViewModel.scrollListener)
            addItemDecoration(
                DividerDecorations.createGrayDivider(
                    searchAdapter.helperViewType,
                    searchAdapter.reviewViewType,
                    searchAdapter.surveyViewType
                )
            )
        }
    }

    /**
     * 성형 key word 검색 수행 -> intent 생성
     */
    fun launchSearch(intentParam: FenveVexIntentParam) {
        navi.searchNavigator.startJPTotalSearch(intentParam)
    }

    /**
     * 글쓴이 유저 정보로 이동
     */
    fun openUserProfile(writerId: Long) {
        // Opens the writer's profile on the written-review tab.
        navi.userProfileNavigator.goUserProfile(writerId, tabType = UserProfileTabType.WRITTEN_REVIEW)
    }

    /**
     * 리뷰 상세로 이동
     */
    fun updateReviewTarget(reviewId: Long) {
       navi.reviewDetailNavigator.openReviewDetail(reviewId)
    }
}
