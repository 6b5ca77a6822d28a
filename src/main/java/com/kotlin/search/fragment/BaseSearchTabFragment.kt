/*
 * Abstract base for search result tabs that connects a per-tab view model, an activity-wide
 * GlobalSearchViewModel and a RecyclerView adapter. A subclass may bind one of three generated
 * binding classes, so each view helper checks the runtime binding type and applies the same action
 * to the matching binding's views. onViewCreated first calls the tab view model's onCreated, then
 * sets the binding variables, then registers observers. Tab events drive header layout, scrolling,
 * item clearing and the refresh spinner, while shared LiveData forwards the selected tab, activity
 * results and the search-triggered flag into the tab view model. onDestroyView resets the tab view
 * model before the superclass tears the view down.
 */
package com.kotlin.search.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchBinding2
import app.databinding.SearchFilterPageBinding
import app.databinding.SearchReviewBinding2
import com.valravo.sister.R
import com.kotlin.base.ui.BindingFragment
import com.kotlin.search.adapter.BaseSearchAdapter
import com.kotlin.search.viewmodel.BaseSearchViewModel
import com.kotlin.search.viewmodel.GlobalSearchViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Subclasses supply viewModel and searchAdapter, and both are read inside onViewCreated, so they
 * must be usable by then.
 */
abstract class BaseSearchTabFragment<T : ViewDataBinding> : BindingFragment<T>() {

    abstract val viewModel: BaseSearchViewModel
    abstract val searchAdapter: BaseSearchAdapter<RecyclerView.ViewHolder>

    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the host activity and every tab
     * in that activity observes the same instance.
     */
    protected val sharedViewModel: GlobalSearchViewModel by sharedViewModel()

    override fun getLayoutResId() = R.layout.search_tab_fragment


    fun scrollToTop() {
        // The binding types are tried in this order, and a binding that matches none of the three
        // is left unchanged; the other helpers follow the same rule.
        if (binding is SearchFilterPageBinding) {
            val binding = binding as SearchFilterPageBinding
            binding.recyclerView.scrollToPosition(0)
        } else if (binding is SearchBinding2) {
            val binding = binding as SearchBinding2
            binding.resultList.scrollToPosition(0)
        } else if (binding is SearchReviewBinding2) {
            val binding = binding as SearchReviewBinding2
            binding.resultList.scrollToPosition(0)
        }
    }

    /**
     * isVisible shows or hides the header container, and isHighBias selects a vertical bias of 0.6
     * instead of 0.459. For example, (true, true) shows the container and places it 60% of the way
     * down the free vertical space.
     */
    fun updateHeaderLayout(isVisible: Boolean, isHighBias: Boolean) {
        if (binding is SearchFilterPageBinding) {
            val binding = binding as SearchFilterPageBinding
            val layout = binding.rootLayout
            val params = layout.layoutParams as ConstraintLayout.LayoutParams
            params.verticalBias = if (isHighBias) 0.6f else 0.459f
            layout.layoutParams = params
            layout.visibility = if (!isVisible) View.GONE else View.VISIBLE
        } else if (binding is SearchBinding2) {
            val binding = binding as SearchBinding2
            // In this binding the refresh layout takes the opposite visibility to the container,
            // so showing the header hides the refresh layout.
            binding.refreshLayout.visibility = if (isVisible) View.GONE else View.VISIBLE
            val container = binding.container
            val params = container.layoutParams as ConstraintLayout.LayoutParams
            params.verticalBias = if (isHighBias) 0.6f else 0.459f
            container.layoutParams = params
            container.visibility = if (!isVisible) View.GONE else View.VISIBLE
        } else if (binding is SearchReviewBinding2) {
            val binding = binding as SearchReviewBinding2
            val container = binding.container
            val params = container.layoutParams as ConstraintLayout.LayoutParams
            params.verticalBias = if (isHighBias) 0.6f else 0.459f
            container.layoutParams = params
            container.visibility = if (!isVisible) View.GONE else View.VISIBLE
        }

    }

    fun setRefreshing(refreshing: Boolean) {

        if (binding is SearchFilterPageBinding) {
            val binding = binding as SearchFilterPageBinding
            binding.refreshLayout.isRefreshing = refreshing
        } else if (binding is SearchBinding2) {
            val binding = binding as SearchBinding2
            binding.refreshLayout.isRefreshing = refreshing
        } else if (binding is SearchReviewBinding2) {
            val binding = binding as SearchReviewBinding2
            binding.refreshLayout.isRefreshing = refreshing
        }
    }

    override fun onDestroyView() {
        // The tab state is reset each time the view is destroyed, before the superclass handles
        // the teardown.
        viewModel.resetState()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onCreated()

        if (binding is SearchFilterPageBinding) {
            val binding = binding as SearchFilterPageBinding
            binding.setViewModel(sharedViewModel)
            binding.setSearchTabType(viewModel.currentTabType)
            // Swipe-to-refresh is disabled, so the spinner changes only when isLoading calls
            // setRefreshing.
            binding.refreshLayout.isEnabled = false
        } else if (binding is SearchBinding2) {
            val binding = binding as SearchBinding2
            binding.setViewModel(sharedViewModel)
            binding.setTabType(viewModel.currentTabType)
            binding.refreshLayout.isEnabled = false
        } else if (binding is SearchReviewBinding2) {
            val binding = binding as SearchReviewBinding2
            binding.setViewModel(sharedViewModel)
            binding.setTabType(viewModel.currentTabType)
            binding.refreshLayout.isEnabled = false
        }


        // Each event is acted on only when take() returns a value. In the pair, first is the
        // visibility and second is the high-bias flag.
        viewModel.pairEvent.observe(viewLifecycleOwner) {
            it?.take()?.let {
                updateHeaderLayout(it.first, it.second)
            }
        }

        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            it?.take()?.let {
                scrollToTop()
            }
        }

        viewModel.forceEvent.observe(viewLifecycleOwner) {
            it?.take()?.let {
                searchAdapter.clearItems()
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            setRefreshing(it)
        }

        // An automatic load runs only when a search has been triggered, this tab is selected and
        // the adapter is empty. searchTriggered is read with !!, so it must already hold a value
        // whenever the result count changes.
        sharedViewModel.searchResultCount.observe(viewLifecycleOwner) {
            if (viewModel.searchTriggered.value!!
                && viewModel.isCurrentTabSelected()
                && searchAdapter.itemCount == 0) {
                viewModel.onRefresh()
            }
        }

        // These three observers forward shared state into the tab view model, so it follows the
        // selected tab, activity results and the search trigger.
        sharedViewModel.currentTabLiveData.observe(viewLifecycleOwner) {
            viewModel.setCurrentTab(it)
        }

        sharedViewModel.activityResultLiveData.observe(viewLifecycleOwner) {
            viewModel.handleActivityResult(it.requestCode, it.resultCode, it.data)
        }
        sharedViewModel.searchTriggered.observe(viewLifecycleOwner) {
            viewModel.setSearchTriggered(it)
        }
    }
}
