/*
 * Holds a consultation item binding with no behaviour beyond the base binding holder.
 */
package com.kotlin.adapter

import android.view.View
import app.databinding.ConsultationItemBinding
import com.kotlin.base.BindingViewHolder

class PlaceholderViewHolder(itemView: View) : BindingViewHolder<ConsultationItemBinding>(itemView)
