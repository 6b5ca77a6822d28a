/*
 * Shows a hospital's reviews through a HospitalReviewRenewalViewModel bound into the layout. The
 * view model is built lazily from the hospitalId argument, so onHospitalSelected or other
 * arguments must be set before the view is created. Each new view refreshes the pager.
 */
package com.kotlin.hospital.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.valravo.sister.R
import com.kotlin.base.ui.BindingFragment
import com.kotlin.hospital.viewmodels.HospitalReviewRenewalViewModel
import com.kotlin.model.hospital.Hospital
import app.databinding.HospitalViewModelBinding
import hospital.listener.HospitalListener

class HospitalReviewFragment : BindingFragment<HospitalViewModelBinding>(), HospitalListener {
    /**
     * requireArguments throws when no arguments are set, and it runs on the first access to
     * viewModel.
     */
    private val viewModel: HospitalReviewRenewalViewModel by viewModels {
        createViewModelFactory { HospitalReviewRenewalViewModel(requireArguments().getLong("hospitalId")) }
    }

    override fun getLayoutResId(): Int {
        return R.layout.hospital_review_renew_fragment
    }

    override fun onHospitalSelected(data: Hospital) {
        val arguments = Bundle()
        arguments.putLong("hospitalId", data.id)
        setArguments(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewModel(this@HospitalReviewFragment.viewModel)
        viewModel.pager.onRefresh()
    }
}
