/*
 * Holds a row view that is cast to SurgicalConsultationStatusItemView at construction, so passing
 * any other view type throws ClassCastException.
 */
package com.kotlin.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.consultation.ui.SurgicalConsultationStatusItemView

internal class SurgicalConsultationStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val view = itemView as SurgicalConsultationStatusItemView

}
