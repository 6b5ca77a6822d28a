package com.kotlin.adapter

import android.view.View
import app.databinding.ConsultationPurchaseBinding
import com.kotlin.base.BindingViewHolder

/**
 * Holder for a non-surgical consultation row.
 */
internal class DataBindingViewHolder(itemView: View) : BindingViewHolder<ConsultationPurchaseBinding>(itemView)
