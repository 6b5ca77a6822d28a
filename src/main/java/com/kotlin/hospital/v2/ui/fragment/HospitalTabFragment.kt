/*
 * Shows a hospital search result list whose view model comes from ViewModelHelper, and sends that
 * model's navigation and dialog events to two delegates. setupViews runs from onViewCreated and
 * must come before anything reads navigationDelegate, dialogDelegate or binding.viewModel.
 * Scrolling the list both pages in more results and slides the location button in or out. An OK
 * result from request 3294 logs the chosen regions, refreshes the pager and applies them. onResume
 * reloads when hospitals are not loaded, then clears the region filter through refreshData.
 */
package com.kotlin.hospital.v2.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.kotlin.fenvevex.japan.data.model.JPRegion
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.analytics5.AmplitudeLogger
import app.databinding.SearchFilterBinding3
import app.ui.callbacks.PagingScrollListener
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.Refreshable
import com.kotlin.base.GlobalNavigationDelegate
import com.kotlin.base.observeDialog
import com.kotlin.base.ui.BindingFragment
import com.kotlin.hospital.v2.viewmodel.JPHospitalTabViewModel
import com.kotlin.hospital.v2.viewmodel.delegate.SortDialogDelegate
import com.kotlin.hospital.v2.viewmodel.delegate.SortEventType
import com.kotlin.model.isDataNotLoaded
import com.kotlin.tag.ui.widget.OperationTagHorizontalListView
import com.kotlin.util.TagRepository
import org.koin.androidx.viewmodel.ViewModelOwner
import viewmodelhelper.ViewModelHelper
import scroll.ScrollDirectionListener

class HospitalTabFragment : BindingFragment<SearchFilterBinding3>(), Refreshable {

    private lateinit var navigationDelegate: GlobalNavigationDelegate
    private lateinit var dialogDelegate: SortDialogDelegate

    override fun getLayoutResId(): Int = R.layout.fragment_jp_hospital_tab

    /**
     * Direction UP brings the location button back into view; every other direction hides it.
     */
    private val scrollListener = object : ScrollDirectionListener() {
        override fun onScrollDirectionChanged(direction: ScrollDirectionListener.Direction) {
            if (direction == ScrollDirectionListener.Direction.UP) {
                showBottomBar()
            } else {
                hideBottomBar()
            }
        }
    }

    private fun hideBottomBar() {
        val lp = binding.locationButton.layoutParams as ConstraintLayout.LayoutParams
        val bottomMargin = lp.bottomMargin
        // Moves the button down by its height plus its bottom margin so it leaves the screen
        // fully; with a height of 120 and a margin of 40, translationY becomes 160.
        binding.locationButton.animate().translationY(binding.locationButton.height + bottomMargin.toFloat())
    }

    private fun showBottomBar() {
        binding.locationButton.animate().translationY(0f).start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews(view)
    }

    private fun setupViews(view: View) {
        navigationDelegate = GlobalNavigationDelegate(requireContext())
        // Gets the view model scoped to this fragment; onActivityResult makes the same call to
        // reach it.
        val viewModel = ViewModelHelper.getViewModel(
            this, null, null, { ViewModelOwner.from(this, this) },
            JPHospitalTabViewModel::class, null
        )
        dialogDelegate = SortDialogDelegate(requireContext(), viewModel)

        // operation tag list
        val tags = TagRepository.liveTagGroups(true)
        // Each new tag group list is pushed into the horizontal tag list found in this fragment's
        // view.
        tags.observe(viewLifecycleOwner, Observer { newTagList ->
            this@HospitalTabFragment.view!!.findViewById<OperationTagHorizontalListView>(ViewIds.opTagHorizontalListView)
                .setData(newTagList)
        })

        // observeNavigation takes an activity only, so the event is observed on the view here.
        viewModel.getNavigationEvent().observe(viewLifecycleOwner) { event ->
            event.take()?.let { action -> navigationDelegate.navigate(action.type, action.data) }
        }

        // Each dialog action's type is cast to SortEventType before the delegate handles it.
        viewModel.observeDialog(viewLifecycleOwner) { action ->
            dialogDelegate.handleEvent(action.type as SortEventType, action.data)
        }

        val pager = viewModel.pager
        // PagingScrollListener drives the pager, and scrollListener toggles the button.
        binding.resultList.addOnScrollListener(PagingScrollListener(pager))
        binding.resultList.addOnScrollListener(scrollListener)
        // refreshData and onResume read this binding field; before it is set they do nothing.
        binding.viewModel = viewModel
    }

    override fun refresh() {
        // Only scrolls the list back to the top; no data is reloaded.
        binding.resultList.smoothScrollToPosition(0)
    }

    fun refreshData() {
        // The safe call makes this do nothing until setupViews has set the view model.
        binding.viewModel?.clearRegionFilterIfAllSelected()
    }

    /**
     * True from view creation until the view is destroyed.
     */
    fun isViewReady() = view != null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Only an OK result with data for request 3294 is handled; any other result just goes
            // to super.
            requestCode == 3294 && resultCode == Activity.RESULT_OK && data != null -> {
                val regions = data.getParcelableArrayListExtra<JPRegion>("selectedRegionList")

                AmplitudeLogger.trackApplyRegionFilterInHospital(regions)

                val viewModel = ViewModelHelper.getViewModel(
                    this, null, null, { ViewModelOwner.from(this, this) },
                    JPHospitalTabViewModel::class, null
                )

                // The pager is refreshed before the new regions are set on the view model.
                viewModel.pager.onRefresh()
                viewModel.setSelectedRegions(regions!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.viewModel?.let {
            // Reloads only when hospitals report no loaded data, so results that are already
            // loaded stay on return.
            if (it.hospitals.value.isDataNotLoaded()) {
                it.pager.onRefresh()
            }
        }
        // Runs on every resume, whether or not the pager was refreshed.
        refreshData()
    }


}
