/*
 * Shows the hospital menu tab by binding the HospitalViewModel shared with the host activity into
 * its layout through the binding's setViewModel, once each view is created. Because the view model
 * is activity-scoped, this tab sees the same hospital state as its sibling tabs.
 */
package com.kotlin.hospital.v2.ui.fragment

import android.os.Bundle
import android.view.View
import com.valravo.sister.R
import com.kotlin.base.ui.BindingFragment
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel
import app.databinding.HospitalV2Binding
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class HospitalMenuFragment : BindingFragment<HospitalV2Binding>() {
    override fun getLayoutResId(): Int = R.layout.fragment_hospital_v2_menu

    companion object {
        fun newInstance(): HospitalMenuFragment {
            return HospitalMenuFragment().apply { arguments = Bundle() }
        }
    }

    private fun bindViewModel() {
        val fg = binding
        val vm = getSharedViewModel<HospitalViewModel>()

        fg.setViewModel(vm)
    }

    private fun setup() {
        bindViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }
}
