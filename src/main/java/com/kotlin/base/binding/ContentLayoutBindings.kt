/*
 * Inflates a layout resource into this view group only while it has no children, so rebinding
 * never inflates it twice.
 */
package com.kotlin.base.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.BindingAdapter

@BindingAdapter("app:contentLayout")
fun ViewGroup.setContentLayout(@LayoutRes layout: Int?) {
    if (layout == null || childCount != 0) return
    LayoutInflater.from(context).inflate(layout, this, true)
}
