/*
 * Shows the doctor tab of a search screen. It takes its view model from the shared list of tab
 * view models and sends adapter clicks to that view model. It also feeds the view model's one-shot
 * LiveData events back into the SearchAdapter, or into navigation to a doctor detail page. Data
 * flows from the view model to an event, then to a handler, then to the adapter, while clicks flow
 * from the adapter to the view model. The two header callbacks exist only when the instance is
 * built by create().
 */
package com.kotlin.search.fragment

import android.os.Bundle
import android.view.View
import com.valravo.sister.util.AppRouter
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.search.adapter.SearchAdapter
import com.kotlin.search.model.SearchDoctorData
import com.kotlin.search.util.SearchItemDecorations
import com.kotlin.search.viewmodel.SearchDoctorViewModel
import app.databinding.SearchFilterPageBinding
import app.state2.OneShot

class SearchDoctorFragment : BaseSearchTabFragment<SearchFilterPageBinding>() {
    companion object SearchDoctorFactory {
        /**
         * The callbacks are kept in plain fields, not in the arguments Bundle, so any instance
         * made without create() keeps both null and its header buttons do nothing.
         */
        fun create(
            onShowFilterActivityClicked: () -> Unit,
            onShowSearchFilterBottomSheetDialogClick: () -> Unit
        ) = SearchDoctorFragment().apply {
            this.filterActivityCallback = onShowFilterActivityClicked
            this.filterSheetCallback = onShowSearchFilterBottomSheetDialogClick
        }
    }

    override val viewModel by lazy {
        // first() throws NoSuchElementException if no SearchDoctorViewModel is in the shared list
        // when this is first read.
        sharedViewModel.tabViewModels.value.filterIsInstance<SearchDoctorViewModel>().first()
    }

    override val searchAdapter by lazy { SearchAdapter() }

    private var filterActivityCallback: (() -> Unit)? = null

    private var filterSheetCallback: (() -> Unit)? = null

    /**
     * 의사 상세 페이지를 표시
     *
     * @param id 의사 아이디
     */
    private fun openDoctorDetail(id: Long) {
        AppRouter.openDoctorDetailById(requireContext(), id)
    }

    /**
     * Each handler acts only when both the event and the result of take() are non-null, so a null
     * event is ignored.
     */
    private fun handleDoctorDetailEvent(event: OneShot<Long>?) {
        event
            ?.take()
            ?.let(::openDoctorDetail)
    }

    /**
     * The Int from surveyPosition is treated as an adapter position, so 3 removes the item at
     * position 3.
     */
    private fun handleScrollEvent(event: OneShot<Int>?) {
        event
            ?.take()
            ?.let(searchAdapter::removeItem)
    }

    private fun handleListEvent(event: OneShot<ArrayList<Doctor>>?) {
        event
            ?.take()
            ?.let(searchAdapter::appendDoctors)
    }

    private fun handleSearchDataEvent(event: OneShot<SearchDoctorData>?) {
        event
            ?.take()
            ?.let {
                searchAdapter.setSearchResults(it.searchAlias, it.data, it.survey)
            }
    }

    /**
     * This is fed by hasNextPage, so that Boolean is what reaches setShowAlias.
     */
    private fun handleLoadingEvent(event: OneShot<Boolean>?) {
        event
            ?.take()
            ?.let(searchAdapter::setShowAlias)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // configure header
        binding.filterView.setOnShowFilterActivityClicked { filterActivityCallback?.invoke() }
        binding.filterView.setOnShowSearchFilterBottomSheetDialogClick { filterSheetCallback?.invoke() }

        // configure search adapter
        searchAdapter.setDoctorClickListener { position ->
            val doctor = searchAdapter.getItem(position) as Doctor?
            doctor?.let { item -> viewModel.doctorClickHandler.invoke(item, position) }
        }

        // As with the doctor listener above, the item is cast to a nullable type, so a null item
        // sends nothing to the view model; isAgree is passed through unchanged.
        searchAdapter.setSurveyClickListener { position, isAgree ->
            val survey = searchAdapter.getItem(position) as FeatureSurvey?
            survey?.let { item ->
                viewModel.surveyClickHandler.invoke(item, position, isAgree)
            }
        }

        searchAdapter.setHelperClickListener(viewModel.refreshAction)

        // configure observers
        viewModel.surveyPosition.observe(viewLifecycleOwner, ::handleScrollEvent)
        // The observers are bound to viewLifecycleOwner, so they stop with the view and are
        // registered again on the next onViewCreated.
        viewModel.doctorList.observe(viewLifecycleOwner, ::handleListEvent)
        viewModel.doctorData.observe(viewLifecycleOwner, ::handleSearchDataEvent)
        viewModel.hasNextPage.observe(viewLifecycleOwner, ::handleLoadingEvent)
        viewModel.doctorIdState.observe(viewLifecycleOwner, ::handleDoctorDetailEvent)

        // configure recycler view
        with(binding.recyclerView) {
            adapter = searchAdapter
            // Both the tab view model and the shared scroll listener receive every scroll of this
            // list.
            addOnScrollListener(viewModel.tabViewModel)
            addOnScrollListener(sharedViewModel.scrollListener)

            // Margins are chosen per view type, so this adapter's helper, doctor and survey type
            // ids are passed in.
            addItemDecoration(
                SearchItemDecorations.horizontalMarginDecoration(
                    searchAdapter.helperViewType,
                    searchAdapter.doctorViewType,
                    searchAdapter.surveyViewType,
                )
            )
        }
    }
}
