/*
 * Fragment for the region filter layout that binds a HospitalFilterViewModel, requested with the
 * host activity as owner, to the binding's hospitalEnterViewModel variable after its view is
 * created; the operation filter fragment requests the same class against the same owner.
 */
package com.kotlin.hospital.enter.ui

import android.os.Bundle
import android.view.View
import com.valravo.sister.R
import com.kotlin.base.ui.BindingFragment
import com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel
import app.databinding.HospitalEnterBinding5
import org.koin.androidx.viewmodel.ViewModelOwner
import viewmodelhelper.ViewModelHelper

class EnterRequestHospitalRegionFilterFragment : BindingFragment<HospitalEnterBinding5>() {

    private fun bindViewModel() {
        // The setter differs per layout: setHospitalEnterViewModel here, setEnterViewModel in the
        // operation filter fragment.
        binding.setHospitalEnterViewModel(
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

    override fun getLayoutResId(): Int = R.layout.fragment_enter_request_hospital_region_filter
}
