/*
 * Wraps a DoctorItemView as a RecyclerView row and forwards taps on it, with the row position, to
 * an optional callback.
 */
package com.kotlin.fenvevex.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.kotlin.view.doctor.DoctorItemView

class DoctorViewHolder(val doctorView: DoctorItemView, onClick: ((Int) -> Unit)?) :
    RecyclerView.ViewHolder(doctorView) {

    init {
        doctorView.setOnClickListener {
            // adapterPosition is read when the tap happens, so it reflects the current position.
            onClick?.invoke(adapterPosition)
        }
    }
}
