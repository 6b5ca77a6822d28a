/*
 * Binds the hospital list to a RecyclerView. The first bind creates a HospitalListAdapter with
 * stable IDs and adds a spacing decoration with 16dp bottom spacing and 32dp for the last item.
 * Later binds replace the items and refresh them. A null list shows as empty.
 */
@file:JvmName("HospitalBindingAdapters")
package com.kotlin.hospital.v2

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.hospital.adapter.HospitalListAdapter
import com.kotlin.hospital.v2.data.model.response.Hospital
import com.kotlin.hospital.v2.viewmodel.JPHospitalTabViewModel
import com.kotlin.util.ScreenUtil
import ui.decoration2.VerticalSpacingDecoration

@BindingAdapter("app:hospitalList", "app:viewModel")
fun RecyclerView.bindHospitalList(
    hospitalList: List<Hospital>?,
    vm: JPHospitalTabViewModel
) {
    val dataList = hospitalList ?: emptyList()

    adapter?.let {
        (it as? HospitalListAdapter)?.also {ad ->
            ad.items = dataList
            ad.notifyDataSetChanged()
        }
    } ?: run {
        // Stable IDs are set inside also, before the adapter is assigned to the view.
        adapter = HospitalListAdapter(dataList, vm).also {
            it.setHasStableIds(true)
        }

        addItemDecoration(VerticalSpacingDecoration(
            bottomSpacing = ScreenUtil.dp16,
            lastBottomSpacing = ScreenUtil.dp32
        ))
    }
}
