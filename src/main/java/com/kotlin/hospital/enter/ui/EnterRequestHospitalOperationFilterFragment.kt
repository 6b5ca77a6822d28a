/*
 * Fragment for the operation filter layout that, after its view is created, binds a
 * HospitalFilterViewModel, requested with the host activity as owner, to the binding's
 * enterViewModel variable.
 */
package com.kotlin.hospital.enter.ui

import android.os.Bundle
import android.view.View
import com.valravo.sister.R
import com.kotlin.base.ui.BindingFragment
import com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel
import app.databinding.HospitalEnterBinding4
import org.koin.androidx.viewmodel.ViewModelOwner
import viewmodelhelper.ViewModelHelper

class EnterRequestHospitalOperationFilterFragment : BindingFragment<HospitalEnterBinding4>() {

    private fun bindViewModel() {
        // requireActivity in the owner lambda throws IllegalStateException when the fragment is
        // detached; this method is reached only through onViewCreated.
        binding.setEnterViewModel(
            ViewModelHelper.getViewModel(
                this,
                null,
                null,
                { ViewModelOwner.from(requireActivity(), requireActivity()) },
                HospitalFilterViewModel::class,
                null
            )
        )
    }

    private fun setupViewModel() {
        bindViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_enter_request_hospital_operation_filter
}
