/*
 * Shows the hospital tab of the search screen. It takes its view model from the shared tab list
 * and sends adapter clicks to the view model's listeners. One-shot LiveData events come back
 * either to the HospitalSearchAdapter or to one of three navigation paths. Response events (count,
 * list, search data, filter) update the adapter's contents. Click events open a hospital by id
 * through a different member of navi for each outcome. The header callbacks are set only when the
 * instance is built by create().
 */
package com.kotlin.search.fragment

import android.os.Bundle
import android.view.View
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.hospital.Hospital
import com.kotlin.search.adapter.HospitalSearchAdapter
import com.kotlin.search.model.SearchHospitalData
import com.kotlin.search.util.SearchItemDecorations
import com.kotlin.search.viewmodel.HospitalSearchViewModel
import app.databinding.SearchFilterPageBinding
import app.state2.OneShot

class SearchHospitalFragment : BaseSearchTabFragment<SearchFilterPageBinding>() {
    companion object SearchHospitalFactory {
        fun create(
            onShowFilterActivityClicked: () -> Unit,
            onShowSearchFilterBottomSheetDialogClick: () -> Unit
        ) = SearchHospitalFragment().apply {
            // These are plain fields, not Bundle arguments, so any instance not built here has
            // null callbacks and its header buttons do nothing.
            this.filterActivityCallback = onShowFilterActivityClicked
            this.filterSheetCallback = onShowSearchFilterBottomSheetDialogClick
        }
    }

    override val viewModel by lazy {
        // first() throws NoSuchElementException if no HospitalSearchViewModel is in the shared
        // list when this is first read.
        sharedViewModel.tabViewModels.value.filterIsInstance<HospitalSearchViewModel>().first()
    }

    override val searchAdapter by lazy { HospitalSearchAdapter() }

    private var filterActivityCallback: (() -> Unit)? = null

    private var filterSheetCallback: (() -> Unit)? = null

    /**
     * This routes the non-entrance event to hospitalRequestNavigator through onHospitalClicked, not
     * to openHospitalDetail.
     */
    private fun handleHospitalDetailEvent(event: OneShot<Long>?) {
        event
            ?.take()
            ?.let(::onHospitalClicked)
    }

    /**
     * The Int from countLiveData is used as the adapter position to remove.
     */
    private fun handleScrollEvent(event: OneShot<Int>?) {
        event
            ?.take()
            ?.let(searchAdapter::removeItem)
    }

    /**
     * The list from hospitalListLiveData is appended to the adapter's existing items.
     */
    private fun handleListEvent(event: OneShot<List<Hospital>>?) {
        event
            ?.take()
            ?.let(searchAdapter::appendHospitals)
    }

    private fun handleSearchDataEvent(event: OneShot<SearchHospitalData>?) {
        event
            ?.take()
            ?.let {
                // Unlike the doctor tab, this also passes the keyword to the adapter, along with
                // the alias, data and survey.
                searchAdapter.setSearchResults(it.keyword, it.searchAlias, it.data, it.survey)
            }
    }

    /**
     * This is fed by filterLiveData, and its Boolean is assigned straight to the adapter's
     * showAlias property.
     */
    private fun handleLoadingEvent(event: OneShot<Boolean>?) {
        event
            ?.take()
            ?.let { searchAdapter.showAlias = it }
    }

    private fun handleHospitalEvent(event: OneShot<Long>?) {
        event
            ?.take()
            ?.let(::openHospitalDetail)
    }

    /**
     * This handles the hospitalClickEntrance event; the Long is a hospital id sent to
     * onHospitalSurveyClicked.
     */
    private fun handleSurveyEvent(event: OneShot<Long>?) {
        event
            ?.take()
            ?.let(::onHospitalSurveyClicked)
    }

    /**
     * 병원 상세 페이지를 표시
     *
     * @param id 병원 아이디
     */
    fun openHospitalDetail(id: Long) {
        // This method and the two below are public, so code outside the fragment can call them as
        // well as the event handlers above.
        navi.hospitalDetailNavigator.goHospitalDetail(id)
    }

    fun onHospitalClicked(hospitalId: Long) {
        navi.hospitalRequestNavigator.openHospitalDetail(hospitalId)
    }

    fun onHospitalSurveyClicked(hospitalId: Long) {
        navi.hospitalDetailLauncher.openHospitalDetail(hospitalId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // configure header
        with(binding) {
            filterView.setOnShowFilterActivityClicked { filterActivityCallback?.invoke() }
            filterView.setOnShowSearchFilterBottomSheetDialogClick { filterSheetCallback?.invoke() }
        }

        // configure search adapter
        // 병원 아이템 클릭시
        searchAdapter.onItemClik = { itemPosition ->
            val hospital = searchAdapter.getItem(itemPosition) as Hospital?
            hospital?.let {
                // The item is cast to a nullable type, so a null item at itemPosition sends
                // nothing; otherwise the hospital and its position go to the view model.
                viewModel.hospitalClickListener.invoke(it, itemPosition)
            }
        }

        // 설문 조사 클릭시
        searchAdapter.onSurveyChange = { pos, isAgree ->
            val survey = searchAdapter.getItem(pos) as FeatureSurvey?

            survey?.let {
                // The survey, its position and isAgree are passed to the view model unchanged.
                viewModel.surveyAnswerListener.invoke(it, pos, isAgree)
            }
        }

        // 도움말 클릭
        searchAdapter.onHelperClick = viewModel.refreshAction

        // response data observing
        viewModel.countLiveData.observe(viewLifecycleOwner, ::handleScrollEvent)
        // All observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // added again on the next onViewCreated.
        viewModel.hospitalListLiveData.observe(viewLifecycleOwner, ::handleListEvent)
        viewModel.searchDataLiveData.observe(viewLifecycleOwner, ::handleSearchDataEvent)
        viewModel.filterLiveData.observe(viewLifecycleOwner, ::handleLoadingEvent)

        // event data observing
        viewModel.hospitalClickDefault.observe(viewLifecycleOwner, ::handleHospitalEvent)
        // Three click outcomes go to three navigators. Default goes to hospitalDetailNavigator,
        // entrance goes to hospitalDetailLauncher, and non-entrance goes to hospitalRequestNavigator.
        viewModel.hospitalClickEntrance.observe(viewLifecycleOwner, ::handleSurveyEvent)
        viewModel.hospitalClickNonEntrance.observe(viewLifecycleOwner, ::handleHospitalDetailEvent)

        // configure recycler view
        // recyclerView 내 항목별 아이템 마진 설정
        with(binding.recyclerView) {
            // Insets are chosen per view type, so all four type ids of this adapter, including
            // customType, are passed in. The decoration is added before the adapter is attached.
            addItemDecoration(
                SearchItemDecorations.verticalInsetDecoration(
                    searchAdapter.customType,
                    searchAdapter.helperType,
                    searchAdapter.hospitalType,
                    searchAdapter.surveyType
                )
            )

            adapter = searchAdapter
            // Both the tab view model and the shared scroll listener receive every scroll event of
            // this list.
            addOnScrollListener(viewModel.tabViewModel)
            addOnScrollListener(sharedViewModel.scrollListener)
        }
    }
}
