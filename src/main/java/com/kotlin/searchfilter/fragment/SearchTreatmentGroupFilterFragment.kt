/*
 * Shows the treatment groups for one item. The item id and the selected treatment list come from
 * the arguments, and a repository comes from Koin. These are passed into a view model, which is
 * asked to load its groups, and its groups are bound to the list layout. The load runs in the view
 * lifecycle's coroutine scope, so it is cancelled when the view is destroyed.
 */
package com.kotlin.searchfilter.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valravo.sister.R
import com.kotlin.base.ui.BindingFragment
import com.kotlin.searchfilter.model.TreatmentList
import com.kotlin.searchfilter.viewmodel.SearchTreatmentGroupFilterViewModel
import app.databinding.FrameListBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import repository.SearchTreatmentRepository

class SearchTreatmentGroupFilterFragment() : BindingFragment<FrameListBinding>() {

    /**
     * The values go into the arguments, so the system can recreate the fragment with them.
     */
    constructor(itemId: Long, selectedTreatmentList: TreatmentList) : this() {
        arguments = Bundle().apply {
            putLong(ITEM_ID, itemId)
            putParcelable(SELECTED_TREATMENT_LIST, selectedTreatmentList)
        }
    }

    /**
     * Read from the arguments on each access; requireArguments throws when none were set.
     */
    private val itemId get() = requireArguments().getLong(ITEM_ID)

    /**
     * The !! throws if the list is missing from the arguments.
     */
    private val selectedTreatmentList get() = requireArguments().getParcelable<TreatmentList>(SELECTED_TREATMENT_LIST)!!
    
    override fun getLayoutResId() = R.layout.fragment_search_treatment_group_filter
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved lazily by Koin, so the lookup happens when the view model is constructed below.
        val repository: SearchTreatmentRepository by inject()
        // Built directly on each view creation, so any state it holds starts over when the view is
        // recreated.
        val viewModel = SearchTreatmentGroupFilterViewModel(
            itemId,
            selectedTreatmentList,
            repository
        )
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.setGroupsAsync()
        }
        // The binding gets the groups object right after the load is launched, not after it
        // finishes.
        binding.setItems(viewModel.groups)
    }

    companion object {
        private const val ITEM_ID = "ITEM_ID"
        private const val SELECTED_TREATMENT_LIST = "SELECTED_TREATMENT_LIST"
    }
}
