/*
 * Holds a HospitalCardImgItemView row and forwards taps on it to an optional callback with the
 * row's adapter position.
 */
package com.kotlin.search.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.kotlin.view.hospital.HospitalCardImgItemView

class HospitalCardImgViewHolder(v: HospitalCardImgItemView,
                                onClick: ((position: Int) -> Unit)?
): RecyclerView.ViewHolder(v) {
    init {
        v.setOnClickListener {
            onClick?.invoke(adapterPosition)
        }
    }
    val hospitalCardView = v
}
