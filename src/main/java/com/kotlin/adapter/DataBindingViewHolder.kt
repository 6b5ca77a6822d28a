package com.kotlin.adapter

import android.view.View
import app.databinding.ConsultationPurchaseBinding
import com.kotlin.base.BindingViewHolder

/**
 * Private top-level class, visible only inside this file.
 */
private class DataBindingViewHolder(itemView: View) : BindingViewHolder<ConsultationPurchaseBinding>(itemView)
