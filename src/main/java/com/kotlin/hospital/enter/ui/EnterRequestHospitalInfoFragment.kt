/*
 * Fragment that inflates the hospital info layout and, once its view exists, hands a
 * HospitalDetailViewModel to the binding's enterViewModel variable. onViewCreated calls
 * setupViewModel, which only calls bindViewModel, so the variable is set after super.onViewCreated
 * has returned.
 */
package com.kotlin.hospital.enter.ui

import android.os.Bundle
import android.view.View
import com.valravo.sister.R
import com.kotlin.base.ui.BindingFragment
import com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel
import app.databinding.HospitalEnterBinding2
import org.koin.androidx.viewmodel.ViewModelOwner
import viewmodelhelper.ViewModelHelper

/**
 * The view model comes from ViewModelOwner given the host activity, so the fragment
 * must be attached when it is resolved.
 */
class EnterRequestHospitalInfoFragment : BindingFragment<HospitalEnterBinding2>() {
    private fun bindViewModel() {
        // The owner lambda names the host activity as both view model store owner and saved-state
        // owner, so the lookup is made against the activity; the menu fragment requests the same
        // class against the same owner.
        binding.setEnterViewModel(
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

    private fun setupViewModel() {
        bindViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_enter_request_hospital_info
}
