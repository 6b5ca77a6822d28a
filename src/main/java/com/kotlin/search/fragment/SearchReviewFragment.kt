/*
 * Shows the review tab of a search screen by binding a ReviewSearchAdapter to a list and passing
 * its clicks to this tab's SearchReviewViewModel. Item, writer, tag, survey and helper clicks are
 * turned into view-model calls, and positions that resolve to no item are ignored. The view model
 * answers through observed LiveData events. Each observer unwraps its event with take() and hands
 * any non-null value either to the adapter (remove, append, replace, alias, keyword) or to a
 * navigator (profile, review detail, total search). Filter and eval-tab actions arrive only
 * through newInstance.
 */
package com.kotlin.search.fragment

import android.os.Bundle
import android.view.View
import app.databinding.SearchReviewBinding2
import com.valravo.sister.R
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.model.Review
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.adapter.ReviewSearchAdapter
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.search.model.SearchReviewData
import com.kotlin.search.util.SearchItemDecorations
import com.kotlin.search.viewmodel.SearchReviewViewModel

class SearchReviewFragment : BaseSearchTabFragment<SearchReviewBinding2>() {
    companion object {
        fun newInstance(
            onClickSubTabEvalListener: () -> Unit,
            onShowFilterActivityClicked: () -> Unit,
            onShowSearchFilterBottomSheetDialogClick: () -> Unit
        ) = SearchReviewFragment().apply {
            this.onClickSubTabEvalListener = onClickSubTabEvalListener
            this.onShowFilterActivityClicked = onShowFilterActivityClicked
            this.onShowSearchFilterBottomSheetDialogClick = onShowSearchFilterBottomSheetDialogClick
        }
    }

    /**
     * These stay null unless the fragment is built by newInstance; every call site uses
     * ?.invoke(), so a null callback makes the click do nothing.
     */
    private var onClickSubTabEvalListener: (() -> Unit)? = null
    private var onShowFilterActivityClicked: (() -> Unit)? = null
    private var onShowSearchFilterBottomSheetDialogClick: (() -> Unit)? = null

    // region searchAdapter
    private val searchAdapterLazy = lazy {
        ReviewSearchAdapter()
    }

    override val searchAdapter: ReviewSearchAdapter by searchAdapterLazy
    // endregion

    // region viewModel
    // Picks this tab's view model out of the shared view model's tab list.
    private val viewModelLazy = lazy {
        // first() throws if the shared list holds no SearchReviewViewModel. Because this is lazy,
        // the list is read on the first use of viewModel, and that read must find this tab's view
        // model.
        sharedViewModel.tabViewModels.value.filterIsInstance<SearchReviewViewModel>().first()
    }

    override val viewModel: SearchReviewViewModel by viewModelLazy
    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.filterView.setOnShowFilterActivityClicked {
            this.onShowFilterActivityClicked?.invoke()
        }

        binding.filterView.setOnShowSearchFilterBottomSheetDialogClick {
            this.onShowSearchFilterBottomSheetDialogClick?.invoke()
        }

        // Copying the property into a local lets the lambdas below hold this adapter instance
        // directly.
        val searchAdapter: ReviewSearchAdapter = searchAdapter
        searchAdapter.onItemClick = { index ->
            val review = searchAdapter.getItem(index) as Review?
            review?.let {
                // The cast and let skip the call when the adapter returns null for the index. A
                // tag click also resolves its recordIndex with getOrNull, so an out-of-range tag
                // does nothing.
                viewModel.onReviewItemClick.invoke(it, index)
            }
        }

        searchAdapter.onWriterClick = { index ->
            (searchAdapter.getItem(index) as Review?)?.let { review ->
                viewModel.onWriterClick.invoke(review)
            }
        }

        // region treatment
        searchAdapter.onTagClick = { reviewIndex: Int, recordIndex: Int ->
            (searchAdapter.getItem(reviewIndex) as Review?)?.let { review ->
                review.getOperationListWithFreeTag(true)?.getOrNull(recordIndex)?.let { record: Treatment ->
                    viewModel.onTreatmentClick.invoke(record)
                }
            }
        }
        // endregion

        // region survey
        searchAdapter.onSurveyChange = { index: Int, answer: Boolean ->
            (searchAdapter.getItem(index) as FeatureSurvey?)?.let { survey: FeatureSurvey ->
                viewModel.onSurveyAnswer.invoke(survey, index, answer)
            }
        }
        // endregion

        // region helper
        searchAdapter.onHelperClick = viewModel.refreshAction
        // endregion

        fun onReviewCountEvent(fragment: SearchReviewFragment, item: Int?) {
            // Every handler below exits with ?: return on a null value, so an event without a
            // payload leaves the adapter and navigation untouched. Here the received position is
            // removed from the adapter.
            fragment.searchAdapter.removeItem(item ?: return)
        }

        fun onReviewListEvent(fragment: SearchReviewFragment, arg: List<Review>?) {
            // Appends, rather than replaces, so later pages add to the existing results.
            fragment.searchAdapter.appendReviews(arg ?: return)
        }

        fun onReviewDataEvent(fragment: SearchReviewFragment, input: SearchReviewData?) {
            // Replaces the whole result set at once with the alias, review data and survey carried
            // by one SearchReviewData.
            input?.run { fragment.searchAdapter.setSearchResults(searchAlias, data, survey) }
        }

        fun onFilterEnabledEvent(fragment: SearchReviewFragment, input: Boolean?) {
            fragment.searchAdapter.showAlias = input ?: return
        }

        fun onSearchWordEvent(fragment: SearchReviewFragment, word: String?) {
            fragment.searchAdapter.keyword = word ?: return
        }

        fun onUserIdEvent(fragment: SearchReviewFragment, userId: Long?) {
            fragment.openUserProfile(userId ?: return)
        }

        fun onItemIdEvent(fragment: SearchReviewFragment, id: Long?) {
            fragment.notifyReviewSelected(id ?: return)
        }

        fun onIntentParamEvent(fragment: SearchReviewFragment, intentParam: SearchIntentParam?) {
            fragment.applyIntentParam(intentParam ?: return)
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated. take() unwraps each event before the
        // null check.
        viewModel.position.observe(viewLifecycleOwner) { onReviewCountEvent(this, it?.take()) }
        viewModel.reviewList.observe(viewLifecycleOwner) { onReviewListEvent(this, it?.take()) }
        viewModel.reviewData.observe(viewLifecycleOwner) { onReviewDataEvent(this, it?.take()) }
        viewModel.filterEnabled.observe(viewLifecycleOwner) { onFilterEnabledEvent(this, it?.take()) }
        viewModel.alias.observe(viewLifecycleOwner) { onSearchWordEvent(this, it?.take()) }
        viewModel.reviewId.observe(viewLifecycleOwner) { onItemIdEvent(this, it?.take()) }
        viewModel.writerId.observe(viewLifecycleOwner) { onUserIdEvent(this, it?.take()) }
        viewModel.searchParam.observe(viewLifecycleOwner) { onIntentParamEvent(this, it?.take()) }

        binding.run {
            resultList.run {
                // The adapter is attached after the observers are registered. LiveData only
                // delivers once the owner is started, so no event reaches an unattached adapter.
                adapter = this@SearchReviewFragment.searchAdapter
                // Scroll events reach both the tab's own listener and the shared one.
                addOnScrollListener(viewModel.tabViewModel)
                addOnScrollListener(sharedViewModel.scrollListener)
                // The divider is keyed on the adapter's helper, review and survey view types, so
                // it must be built from this same adapter.
                addItemDecoration(SearchItemDecorations.grayDivider(searchAdapter.helperType,
                        searchAdapter.reviewType,
                        searchAdapter.surveyType))
            }

        }

        // Marks this as the non-eval tab. A tap on the eval tab is forwarded to the listener from
        // newInstance.
        binding.tabLayout.setIsEvalTab(false)
        binding.tabLayout.setOnEvalTabClick {
            onClickSubTabEvalListener?.invoke()
        }
    }

    fun openUserProfile(userId: Long) {
        // Opens the writer's profile on the tab listing the reviews they wrote.
        this@SearchReviewFragment.navi.userProfileNavigator.goUserProfile(
            memberId = userId,
            tabType = UserProfileTabType.WRITTEN_REVIEW
        )
    }

    fun notifyReviewSelected(reviewId: Long) {
        this.navi.reviewDetailNavigator.openReviewDetail(reviewId)
    }

    fun applyIntentParam(intentParam: SearchIntentParam) {
        // Leaves this tab for total search with the parameters sent by the view model.
        this.navi.searchNavigator.goTotalSearch(intentParam)
    }

    override fun getLayoutResId(): Int = R.layout.search_review_tab_fragment
}
