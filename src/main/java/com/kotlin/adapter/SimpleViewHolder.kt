/*
 * View holder that exposes a CountBinding for an inflated item view.
 */
package com.kotlin.adapter

import android.view.View
import app.databinding.CountBinding
import com.kotlin.base.BindingViewHolder

class SimpleViewHolder : BindingViewHolder<CountBinding> {
    internal constructor(itemView: View) : super(itemView)
}
