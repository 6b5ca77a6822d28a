/*
 * Shows the sort picker for the hospital tab. handleEvent reacts only to SORT_DIALOG. It builds
 * one entry per available sort option, flagged with whether that option is current, and writes the
 * chosen option back through viewModel.setSortType.
 */
package com.kotlin.hospital.v2.viewmodel.delegate

import android.content.Context
import com.valravo.sister.R
import com.kotlin.hospital.v2.viewmodel.JPHospitalTabViewModel
import com.kotlin.search.view.SearchFilterDialog
import search.sort.SortParamsBuilder
import sort.SortOption

class SortDialogDelegate(
    private val context: Context,
    val viewModel: JPHospitalTabViewModel
) {


    private fun showSortDialog(sortOption: SortOption?) {
        val keyword = context.getString(R.string.sort)
        val items =
            SortParamsBuilder.getSortOptions().map { Pair(it, (it == (sortOption ?: SortOption.DEFAULT))) }
        val dialogWindow = SearchFilterDialog.SearchDialogWindow(
            keyword,
            items,
            onSelectListener = { viewModel.setSortType(it as SortOption) }
        )
        SearchFilterDialog(context, dialogWindow).show()
    }

    fun handleEvent(type: SortEventType, o: Any?) {
        if (type == SortEventType.SORT_DIALOG) {
            // as? turns a null or non-SortOption payload into null instead of throwing.
            showSortDialog(o as? SortOption)
        }
    }

}
