/*
 * Shows the evaluation tab of a search screen. It forwards each row click from an evaluation
 * adapter to the tab's view model, and it turns one-shot events that the view model posts into
 * adapter updates, navigation to other screens or a report dialog. The view model is not built
 * here: it is picked from the shared search view model's list of tab view models. The three host
 * callbacks stored by newInstance run when the filter view or the review sub-tab is clicked.
 * Observers are tied to viewLifecycleOwner in onViewCreated, so they only run while the view
 * exists.
 */
package com.kotlin.search.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.kotlin.base.observeDialog
import com.kotlin.dialog.ReportDialog
import com.kotlin.enumeration.EntityType
import com.kotlin.evaluation.viewmodel.dialog.EvalReportTarget
import com.kotlin.evaluation.viewmodel.dialog.EvaluationDialogType
import com.kotlin.model.Evaluation
import com.kotlin.model.locale.Translate
import com.kotlin.search.adapter.EvaluationSearchAdapter
import com.kotlin.search.model.SearchEvaluationData
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.search.util.SearchItemDecorations
import com.kotlin.search.viewmodel.SearchEvaluationTabViewModel
import app.databinding.SearchBinding2 as SearchBinding
import app.navigation.EvaluationNavigator
import app.navigation.SearchNavigator
import app.navigation.UserProfileNavigator
import app.state2.OneShot
import app.state2.PendingAction

class SearchEvaluationTabFragment : BaseSearchTabFragment<SearchBinding>() {

    override val searchAdapter by lazy { EvaluationSearchAdapter() }

    // 상위 검색 ViewModel 의 탭 ViewModel 목록에서 평가 탭 ViewModel 을 찾는다
    override val viewModel by lazy {
        // This is evaluated on first access, which here happens inside onViewCreated; first()
        // throws NoSuchElementException if the list holds no SearchEvaluationTabViewModel.
        sharedViewModel.tabViewModels.value.filterIsInstance<SearchEvaluationTabViewModel>().first()
    }

    /**
     * These host callbacks stay null unless newInstance sets them, and then the safe ?.invoke
     * calls below do nothing.
     */
    private var subTabReviewListener: (() -> Unit)? = null
    private var filterActivityListener: (() -> Unit)? = null
    private var filterBottomSheetListener: (() -> Unit)? = null

    @LayoutRes
    override fun getLayoutResId() = R.layout.search_evaluation_tab_fragment

    /**
     * 평가 탭의 SearchFragment 를 생성하고, 이벤트들에 대한 콜백을 받는다.
     */
    companion object {
        /**
         * The callbacks are assigned straight onto fields after construction, rather than being
         * placed in the fragment's arguments.
         */
        fun newInstance(
            onClickSubTabReviewListener: () -> Unit,
            onShowFilterActivityClicked: () -> Unit,
            onShowSearchFilterBottomSheetDialogClick: () -> Unit
        ): SearchEvaluationTabFragment {
            val fragment = SearchEvaluationTabFragment()

            fragment.subTabReviewListener = onClickSubTabReviewListener
            fragment.filterActivityListener = onShowFilterActivityClicked
            fragment.filterBottomSheetListener = onShowSearchFilterBottomSheetDialogClick

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 필터 설정 화면 표시
        binding.filterView.setOnShowFilterActivityClicked {
            filterActivityListener?.invoke()
        }
        // 필터 설정 바텀시트 표시
        binding.filterView.setOnShowSearchFilterBottomSheetDialogClick {
            filterBottomSheetListener?.invoke()
        }

        // Each row listener gets an adapter index, looks up the Evaluation with getItem and hands
        // the item plus the index to the matching view model listener; when getItem yields null,
        // the click is dropped.
        searchAdapter.setWriterClickListener { index ->
            searchAdapter.getItem<Evaluation>(index)?.let {
                viewModel.writerClickListener.invoke(it, index)
            }
        }

        searchAdapter.setReviewClickListener { index ->
            searchAdapter.getItem<Evaluation>(index)?.let {
                viewModel.evaluationClickListener.invoke(it, index)
            }
        }

        searchAdapter.setDoctorClickListener { index ->
            searchAdapter.getItem<Evaluation>(index)?.let {
                viewModel.doctorClickListener.invoke(it, index)
            }
        }

        searchAdapter.setReportClickListener { index ->
            searchAdapter.getItem<Evaluation>(index)?.let {
                viewModel.reportClickListener.invoke(it, index)
            }
        }

        searchAdapter.setTagClickListener { index, position ->
            searchAdapter.getItem<Evaluation>(index)?.let {
                viewModel.tagClickListener.invoke(it, index, position)
            }
        }

        // Photo clicks are routed to tagImpressionListener with the row index and the position
        // inside the row.
        searchAdapter.setPhotoClickListener { index, position ->
            searchAdapter.getItem<Evaluation>(index)?.let {
                viewModel.tagImpressionListener.invoke(it, index, position)
            }
        }

        // Translate clicks look up a Translate with getTranslate instead of an Evaluation, so the
        // view model receives the translation entry for that position.
        searchAdapter.setTranslateClickListener { position ->
            searchAdapter.getTranslate(position)?.let { translate ->
                viewModel.translateClickListener.invoke(translate, position)
            }
        }

        searchAdapter.setHelpfulClickListener { position ->
            searchAdapter.getItem<Evaluation>(position)?.let { evaluation ->
                viewModel.thumbUpClickListener.invoke(evaluation, position)
            }
        }

        searchAdapter.setUselessClickListener { position ->
            searchAdapter.getItem<Evaluation>(position)?.let { evaluation ->
                viewModel.uselessClickListener.invoke(evaluation, position)
            }
        }

        // The helper row receives the view model's refreshAction directly, with no item lookup.
        searchAdapter.setHelperClickListener(viewModel.refreshAction)

        /**
         * View Model 에서 보내는 이벤트들을 받는다.
         */
        viewModel.run {
            // These first four events carry ids or a search parameter and each one opens another
            // screen: a user profile, an evaluation detail, a doctor detail or the total search.
            writerIdLiveData.observe(viewLifecycleOwner, ::onUserProfileRequested)
            evaluationIdLiveData.observe(viewLifecycleOwner, ::onLikeRequested)
            doctorIdLiveData.observe(viewLifecycleOwner, ::onShareRequested)
            intentParamLiveData.observe(viewLifecycleOwner, ::onSearchIntentReceived)

            // These events drive the list: the keyword, whether the alias is shown, appended
            // pages, a full result set and a single changed row.
            aliasLiveData.observe(viewLifecycleOwner, ::onSearchTextChanged)
            emptyLiveData.observe(viewLifecycleOwner, ::onSearchEnabledChanged)
            evaluationsAndTranslationsLiveData.observe(viewLifecycleOwner, ::onFilteredListUpdated)
            evaluationDataLiveData.observe(viewLifecycleOwner, ::onEvaluationDataUpdated)
            positionLiveData.observe(viewLifecycleOwner, ::onItemChangedAt)

            // Dialog requests come in as PendingAction and are routed to handleReportDialog.
            observeDialog(viewLifecycleOwner, ::handleReportDialog)

            // Passes the view model to the layout as its search state for data binding.
            binding.setSearchState(this)
        }

        binding.resultList.run {
            adapter = searchAdapter

            // Two scroll listeners are attached, the tab view model and the shared view model's
            // listener, so both observe the same list scrolling.
            addOnScrollListener(viewModel.tabViewModel)
            sharedViewModel.scrollListener.also { addOnScrollListener(it) }

            // The margin decoration is keyed on the adapter's helper and evaluation view types, so
            // only rows of those types get a top margin.
            addItemDecoration(SearchItemDecorations.topMarginDecoration(
                    searchAdapter.helperViewType,
                    searchAdapter.evaluationViewType
            ))
        }

        //SubTabView 초기값 설정
        binding.subTabLayout.setIsEvalTab(true)
        // A review sub-tab click is handed to the host through the callback from newInstance.
        binding.subTabLayout.setOnReviewTabClick {
            subTabReviewListener?.invoke()
        }
    }

    /**
     * Each handler acts only when both the event and the value returned by take() are non-null,
     * and then passes that value to the adapter.
     */
    private fun onSearchTextChanged(event: OneShot<String>?) = event?.take()?.let {
        searchAdapter.onKeywordChanged(it)
    }

    private fun onSearchEnabledChanged(event: OneShot<Boolean>?) = event?.take()?.let {
        searchAdapter.setShowAlias(it)
    }

    /**
     * The pair is split so that the evaluations and their translations are appended together.
     */
    private fun onFilteredListUpdated(event: OneShot<Pair<List<Evaluation>, List<Translate>>>?) = event?.take()?.let {
        searchAdapter.appendEvaluations(it.first, it.second)
    }

    /**
     * One SearchEvaluationData supplies the alias, the evaluations and the translations for
     * setSearchResults.
     */
    private fun onEvaluationDataUpdated(event: OneShot<SearchEvaluationData>?) = event?.take()?.let {
        searchAdapter.setSearchResults(it.searchAlias, it.data, it.translates)
    }

    /**
     * Only the row at the posted position is redrawn, for example after a thumb-up or useless vote
     * changes one evaluation.
     */
    private fun onItemChangedAt(event: OneShot<Int>?) {
        event?.take()?.let { searchAdapter.notifyItemChanged(it) }
    }

    private fun onUserProfileRequested(event: OneShot<Long>?) {
        event?.take()?.let { writerId -> openUserProfile(writerId) }
    }

    /**
     * The evaluation id posted here opens the evaluation detail screen.
     */
    private fun onLikeRequested(event: OneShot<Long>?) {
        event?.take()?.let { evaluationId -> sendLikeRequest(evaluationId) }
    }

    /**
     * The id posted by the doctor click opens the doctor detail screen.
     */
    private fun onShareRequested(event: OneShot<Long>?) {
        event?.take()?.let { doctorId -> shareEvaluation(doctorId) }
    }

    private fun onSearchIntentReceived(event: OneShot<SearchIntentParam>?) {
        event?.take()?.let { intent -> searchWithIntent(intent) }
    }

    fun openUserProfile(userId: Long) {
        UserProfileNavigator(requireContext()).goUserProfile(userId)
    }

    fun shareEvaluation(doctorId: Long) {
        AppRouter.openDoctorDetailById(requireContext(), doctorId)
    }

    /**
     * Uses the activity rather than the context to build the navigator.
     */
    fun sendLikeRequest(evaluationId: Long) {
        EvaluationNavigator(requireActivity()).openEvaluationDetail(evaluationId)
    }

    fun searchWithIntent(intentParam: SearchIntentParam) {
        SearchNavigator(requireContext()).goTotalSearch(intentParam)
    }

    /**
     * Only REPORT requests are handled and other dialog types are ignored; the cast throws
     * ClassCastException if a REPORT request carries data that is not an EvalReportTarget.
     */
    fun handleReportDialog(dialog: PendingAction) {
        if (dialog.type == EvaluationDialogType.REPORT) {
            val target = dialog.data as EvalReportTarget
            ReportDialog(
                    requireContext(),
                    EntityType.EVALUATION,
                    target.evaluationId,
                    target.writerId,
                    target.writerNickname
            ).show()
        }
    }
}
