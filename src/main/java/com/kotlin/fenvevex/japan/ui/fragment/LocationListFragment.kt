/*
 * Shows one page of the region picker. Each instance is created for a tab index, which is kept in
 * its arguments. When its view is created, it gives the layout binding the JPLocationViewModel
 * shared with the host activity, along with that index.
 */
package com.kotlin.fenvevex.japan.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.valravo.sister.R
import com.kotlin.base.ui.BindingFragment
import app.databinding.RecyclerLayoutBinding
import app.fenvevex.location.JPLocationViewModel

class LocationListFragment : BindingFragment<RecyclerLayoutBinding>() {

    /**
     * Scoped to the host activity, so every page sees the same selection state.
     */
    private val locationViewModel: JPLocationViewModel by activityViewModels()

    companion object {
        // The index goes in the arguments bundle so it is restored when the system recreates the
        // fragment.
        fun newInstance(tabPosition: Int): LocationListFragment {
            val fragment = LocationListFragment()
            val bundle = Bundle()
            bundle.putInt("tabPosition", tabPosition)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId() = R.layout.jp_fragment_location_list

    /**
     * Falls back to 0 when no arguments were set.
     */
    val tabPosition: Int get() = arguments?.getInt("tabPosition") ?: 0

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            setItem(locationViewModel)
            setPosition(tabPosition)
        }
    }

}
