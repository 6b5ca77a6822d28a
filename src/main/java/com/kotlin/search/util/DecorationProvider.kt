/*
 * Builds a divider decoration that hands ConditionalDividerDecoration's builder a bottom-only
 * ScreenUtil.dp16 offset and a predicate, which accepts only the adapter position equal to
 * TreatmentGroupWrap's index among SearchTreatmentGroupFilterData's sealed subclasses.
 */
package com.kotlin.search.util

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.search.model.SearchTreatmentGroupFilterData
import com.kotlin.search.model.TreatmentGroupWrap
import com.kotlin.util.ScreenUtil
import com.kotlin.viewutil.ConditionalDividerDecoration

object DecorationProvider {

    fun createItemDecoration(): RecyclerView.ItemDecoration {
        return ConditionalDividerDecoration.newBuilder()
            .addOffsets(Rect(0, 0, 0, ScreenUtil.dp16)) { recyclerView, index, adapterPosition ->
                val lastIsTreatmentType = adapterPosition == SearchTreatmentGroupFilterData::class.sealedSubclasses
                    .indexOf(TreatmentGroupWrap::class)

                if (lastIsTreatmentType) {
                    // With no adapter such an item qualifies; otherwise only a non-last item does,
                    // so with 5 items index 3 passes and index 4 fails.
                    recyclerView.adapter == null || (index != recyclerView.adapter?.itemCount?.minus(
                        other = 1
                    ))
                } else {
                    false
                }
            }
            .build()
    }
}
