/*
 * Holds a DoctorItemView row and forwards taps on it to an optional callback with the row's
 * adapter position.
 */
package com.kotlin.search.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.kotlin.view.doctor.DoctorItemView

class DoctorItemViewHolder(v:DoctorItemView,
                           onClick: ((position: Int) -> Unit)?
): RecyclerView.ViewHolder(v) {
    init {
        v.setOnClickListener {
            // The position is read at tap time, and RecyclerView gives NO_POSITION (-1) for a
            // holder that is no longer bound.
            onClick?.invoke(adapterPosition)
        }
    }

    val doctorView = v
}
