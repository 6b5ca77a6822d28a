/*
 * Wraps a HospitalCardImgItemView as a RecyclerView row, sending taps on the whole card to an
 * optional callback with the row position.
 */
package com.kotlin.fenvevex.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.kotlin.view.hospital.HospitalCardImgItemView

class HospitalCardViewHolder(val hospitalCardView: HospitalCardImgItemView, onClick: ((Int) -> Unit)?) :
    RecyclerView.ViewHolder(hospitalCardView) {

    init {
        hospitalCardView.setOnClickListener {
            // Position is read at tap time, and nothing happens when onClick is null.
            onClick?.invoke(adapterPosition)
        }
    }
}
