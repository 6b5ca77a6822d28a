package com.kotlin.adapter

import android.view.View
import app.databinding.ConsultationItemBinding
import com.kotlin.base.BindingViewHolder

/**
 * Holder for a visit reservation row.
 */
internal class ReservationViewHolder(itemView: View) : BindingViewHolder<ConsultationItemBinding>(itemView)
