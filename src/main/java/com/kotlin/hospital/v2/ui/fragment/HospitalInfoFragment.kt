/*
 * Shows hospital details by binding the HospitalViewModel shared with the host activity into this
 * tab's layout, so the tab reads the same state as the other hospital tabs. The binding is set
 * again for each view that is created.
 */
package com.kotlin.hospital.v2.ui.fragment

import android.os.Bundle
import android.view.View
import com.valravo.sister.R
import com.kotlin.base.ui.BindingFragment
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel
import app.databinding.HospitalDetailBinding2
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class HospitalInfoFragment : BindingFragment<HospitalDetailBinding2>() {
    override fun getLayoutResId(): Int = R.layout.fragment_hospital_v2_info

    companion object {
        fun newInstance(): HospitalInfoFragment {
            return HospitalInfoFragment().apply { arguments = Bundle() }
        }
    }

    private fun bindViewModel() {
        val fg = binding
        val vm = getSharedViewModel<HospitalViewModel>()

        fg.setHospitalViewModel(vm)
    }

    private fun setup() {
        bindViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }
}
