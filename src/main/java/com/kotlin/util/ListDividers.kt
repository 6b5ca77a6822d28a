/*
 * Builds a RecyclerView item decoration that draws the list_divider_f3 drawable below items of
 * three caller-given view types and nothing below other rows.
 */
package com.kotlin.util

import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.model.Resource
import com.kotlin.viewutil.ConditionalDividerDecoration

class ListDividers {
    companion object {
        fun createDividerDecoration(
            viewTypeSurgical: Int,
            viewTypeNonSurgical: Int,
            viewTypeReservation: Int
        ): RecyclerView.ItemDecoration {
            // divider on bottom for certain view types
            val dividerDrawable = Resource.getDrawable(R.drawable.list_divider_f3)!!
            // The predicate ignores the RecyclerView and the position and checks only the view
            // type against the three arguments.
            return ConditionalDividerDecoration.newBuilder()
                .addBottomDivider(dividerDrawable) { _: RecyclerView, _: Int, viewType: Int ->
                    viewType == viewTypeSurgical ||
                            viewType == viewTypeNonSurgical ||
                            viewType == viewTypeReservation
                }
                .build()
        }
    }
}
