/*
 * Shows hospital search results in a list and turns taps and view model events into list changes
 * or navigation. A tap on a row looks up the item at that position and passes it to
 * HospitalSearchViewModel. The view model's observable OneShot fields feed the private handlers,
 * and each handler either edits the adapter or calls a navigator. The adapter and the view model
 * are both created on first read. The observers are tied to the view lifecycle, so they stop with
 * the view rather than with the fragment.
 */
package com.kotlin.fenvevex.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.kotlin.fenvevex.adapter.HospitalSearchAdapter
import com.kotlin.fenvevex.util.DividerDecorations
import com.kotlin.fenvevex.viewmodel.HospitalSearchViewModel
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.hospital.Hospital
import app.search.model.FenveVexHospitalData
import app.state2.OneShot

class SearchResultFragment : SearchTabFragment() {

    companion object {
        fun create(): SearchResultFragment {
            return SearchResultFragment()
        }
    }

    /**
     * Created on first read and then reused, so every read of searchAdapter returns the same
     * instance for the fragment's whole life, even when its view is rebuilt.
     */
    private val searchAdapterLazy = lazy { HospitalSearchAdapter() }
    override val searchAdapter: HospitalSearchAdapter
        get() {
            return searchAdapterLazy.value
        }

    /**
     * The factory only runs when viewModel is first read, so sharedViewModel.fenveVexManager is read
     * then, not when the fragment is built.
     */
    private val viewModelLazy = viewModels<HospitalSearchViewModel> {
        createViewModelFactory {
            HospitalSearchViewModel(sharedViewModel.fenveVexManager)
        }
    }

    override val viewModel: HospitalSearchViewModel
        get() {
            return viewModelLazy.value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = searchAdapter
        // The item is cast by position: a null item is skipped, while a non-null item that is not
        // a Hospital makes the cast throw ClassCastException.
        adapter.onHospitalClickListener = { position ->
            val data = adapter.getItemAt(position) as Hospital?
            if (data != null) viewModel.hospitalClickHandler(data, position)
        }
        // Survey rows use the same lookup, and isEntrance is passed to the view model unchanged.
        adapter.onSurveyResultListener = { position, isEntrance ->
            val data = adapter.getItemAt(position) as FeatureSurvey?
            if (data != null) viewModel.surveyAnswerHandler(data, position, isEntrance)
        }
        // Helper taps go straight to the view model's refreshAction, with no item lookup.
        adapter.onHelperClickListener = viewModel.refreshAction


        // Each observer gets a nullable OneShot, calls take() and acts only when the result is
        // non-null.
        with(viewModel) {
            surveyAnswerIndex.observe(viewLifecycleOwner) {
                onScrollPositionChanged(it)
            }
            hospitalList.observe(viewLifecycleOwner) {
                onHospitalListChanged(it)
            }
            searchResult.observe(viewLifecycleOwner) {
                bindResultSummary(it)
            }
            filterOn.observe(viewLifecycleOwner) {
                setLoadingState(it)
            }
            // These three click events lead to three different navigators:
            // hospitalDetailNavigator, hospitalDetailLauncher and hospitalRequestNavigator, in
            // that order.
            otherHospitalClick.observe(viewLifecycleOwner) {
                onHospitalDetailRequested(it)
            }
            entranceHospitalClick.observe(viewLifecycleOwner) {
                onSurveyRequested(it)
            }
            nonEntranceHospitalClick.observe(viewLifecycleOwner) {
                onItemSelectedEvent(it)
            }
        }

        binding.listView.apply {
            // The decoration is given the adapter's four view type values so that spacing can be
            // chosen per row type.
            addItemDecoration(DividerDecorations.createVerticalSpacing(
                titleViewType = adapter.viewTypeTitle,
                searchHelperViewType = adapter.viewTypeHelper,
                hospitalViewType = adapter.viewTypeHospital,
                surveyViewType = adapter.viewTypeSurvey
            ))
            setAdapter(adapter)
            // Scroll events go to both the view model's search helper and the shared scroll
            // listener.
            addOnScrollListener(viewModel.searchHelper)
            addOnScrollListener(sharedViewModel.scrollListener)
        }
    }

    private fun onScrollPositionChanged(oneShot: OneShot<Int>?) {
        val index = oneShot?.take()
        // The value is a row index, and that row is removed from the adapter rather than scrolled
        // to.
        if (index != null) searchAdapter.removeItemAt(index)
    }

    private fun onHospitalListChanged(oneShot: OneShot<List<Hospital>>?) {
        val items = oneShot?.take()
        // New hospitals are appended, so the rows already shown stay in place.
        if (items != null) searchAdapter.appendHospitals(items)
    }

    private fun bindResultSummary(oneShot: OneShot<FenveVexHospitalData>?) {
        val data = oneShot?.take()
        // The keyword, alias, hospital data and survey all reach the adapter in one call.
        if (data != null) searchAdapter.setSearchResults(data.keyword, data.searchAlias, data.data, data.survey)
    }

    private fun setLoadingState(oneShot: OneShot<Boolean>?) {
        val shown = oneShot?.take()
        // The filterOn value becomes the adapter's showAlias flag.
        if (shown != null) searchAdapter.showAlias = shown
    }

    private fun onHospitalDetailRequested(oneShot: OneShot<Long>?) {
        val hospitalId = oneShot?.take()
        if (hospitalId != null) openHospitalDetail(hospitalId)
    }

    private fun onSurveyRequested(oneShot: OneShot<Long>?) {
        val hospitalId = oneShot?.take()
        if (hospitalId != null) openJapanHospital(hospitalId)
    }

    private fun onItemSelectedEvent(oneShot: OneShot<Long>?) {
        val hospitalId = oneShot?.take()
        if (hospitalId != null) onItemSelected(hospitalId)
    }

    fun onItemSelected(hospitalId: Long) {
        navi.hospitalRequestNavigator.openHospitalDetail(hospitalId)
    }

    fun openHospitalDetail(hospitalId: Long) {
        navi.hospitalDetailNavigator.goHospitalDetail(hospitalId)
    }

    fun openJapanHospital(hospitalId: Long) {
        navi.hospitalDetailLauncher.openHospitalDetail(hospitalId)
    }
}
