/*
 * Smoothly scrolls a RecyclerView to the first adapter position whose view type matches a given
 * TreatmentProductItem class; an empty adapter or no match leaves the list unmoved.
 */
package com.kotlin.hospital.treatmentproduct.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductItem
import kotlin.reflect.KClass

internal fun scrollToType(
    adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    view: RecyclerView,
    filter: KClass<out TreatmentProductItem>
) {
    val count = adapter.itemCount
    if (count > 0) {
        for (position in 0 until count) {
            val viewType = adapter.getItemViewType(position)
            // The companion's isTypeOf decides the match.
            val typeOf = with(TreatmentProductItem) { viewType isTypeOf filter }
            if (typeOf) {
                view.smoothScrollToPosition(position)
                return
            }
        }
    }
}
