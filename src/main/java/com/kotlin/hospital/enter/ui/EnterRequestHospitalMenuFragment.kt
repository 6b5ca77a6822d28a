/*
 * Fragment for the hospital menu layout that binds a HospitalDetailViewModel, requested with the
 * host activity as owner, to the binding's viewModel variable after its view is created, and lets
 * callers scroll its list.
 */
package com.kotlin.hospital.enter.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.base.ui.BindingFragment
import com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel
import app.databinding.HospitalEnterBinding3
import org.koin.androidx.viewmodel.ViewModelOwner
import viewmodelhelper.ViewModelHelper

class EnterRequestHospitalMenuFragment : BindingFragment<HospitalEnterBinding3>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
    }

    private fun bindViewModel() {
        // Same lookup as the info fragment, but assigned through setViewModel, the variable name
        // this layout uses.
        binding.setViewModel(
            ViewModelHelper.getViewModel(
                this,
                null,
                null,
                { ViewModelOwner.from(requireActivity(), requireActivity()) },
                HospitalDetailViewModel::class,
                null
            )
        )
    }

    /**
     * Precondition: the view must exist and contain a RecyclerView with ViewIds.recyclerView,
     * otherwise the !! throws NullPointerException; the position is passed on unchecked.
     */
    fun scrollToPosition(position: Int) {
        (view?.findViewById<RecyclerView>(ViewIds.recyclerView))!!.scrollToPosition(position)
    }

    private fun setupViewModel() {
        bindViewModel()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_enter_request_hospital_menu
}
