/*
 * Shows the rows of a ConsultationWidget as consultation cards. Data arrives through
 * setConsultationData, which replaces the held widget and rebinds every row; until then the
 * adapter reports no rows. Each row is bound with the whole widget, its own list entry and the
 * viewType fixed at construction, and each holder is built with the shared HomeViewModel.
 */
package com.kotlin.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.home.viewmodel.HomeViewModel
import com.kotlin.view.ConsultationViewHolder
import home.widget2.ConsultationWidget

class ConsultationAdapter(
    val viewType: Int,
    private val vm: HomeViewModel
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var consultationData: ConsultationWidget?=null

    override fun getItemCount(): Int {
        // A missing widget and a missing list both count as zero rows, so nothing is bound before
        // data is set.
        return consultationData?.consultationList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        consultationData?.let {
            (holder as ConsultationViewHolder)
                .bind(
                    it,
                    it.consultationList[position],
                    viewType
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(
            R.layout.home_my_consultation_card,
            parent,
            false
        )
        return ConsultationViewHolder(inflater, vm)
    }

    fun setConsultationData(data: ConsultationWidget) {
        consultationData = data
        // The list may change size, so every row is rebound.
        notifyDataSetChanged()
    }
}
