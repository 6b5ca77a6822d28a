/*
 * Shows the event list of a HospitalViewModel shared with the host activity, loads more pages as
 * the list scrolls, and passes items from the view model's collector result to an impression
 * scanner. onViewCreated builds the scanner before setup, because both the observer in
 * setupViewModel and onResume use it. Each resume refreshes an empty list and attaches the scanner
 * to the recycler view.
 */
package com.kotlin.hospital.v2.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.base.ui.BindingFragment
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel
import com.kotlin.impression.ImpressionScannerForRecycler
import app.databinding.HospitalListBinding
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.ui.callbacks.PagingScrollListener

class HospitalEventFragment : BindingFragment<HospitalListBinding>() {
    override fun getLayoutResId(): Int = R.layout.fragment_hospital_v2_event

    companion object {
        fun newInstance(): HospitalEventFragment {
            return HospitalEventFragment().apply { arguments = Bundle() }
        }
    }

    /**
     * Created in onViewCreated for each new view, so it uses the lifecycle owner of the current
     * view.
     */
    private lateinit var impressionScanner: ImpressionScannerForRecycler

    private fun setupViewModel() {
        val fg = binding
        val vm = getSharedViewModel<HospitalViewModel>()
        // The !! holds because this runs from onViewCreated, after the fragment's view is set.
        view?.findViewById<RecyclerView>(ViewIds.recyclerView)!!
            .addOnScrollListener(PagingScrollListener(vm.getEventPaging()))
        // The observer is tied to the view lifecycle, so it goes away with the view; a null from
        // take() records nothing.
        vm.getEventCollectorResult().observe(viewLifecycleOwner) { it.take()?.let { impressionScanner.recordEvent(it) } }

        fg.viewModel = vm
    }

    private fun setup() {
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()

        binding.viewModel?.let {
            if (it.isEventListEmpty()) it.onRefresh()
        }

        impressionScanner.setUpWith(binding.recyclerView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        impressionScanner = ImpressionScannerForRecycler(viewLifecycleOwner)
        setup()
    }
}
