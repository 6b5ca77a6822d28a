/*
 * Binding adapters that hand an item list and an item click listener unchanged to a TorroDexStack.
 */
@file:JvmName("BadgeStackBindings")
package com.kotlin.base.binding

import androidx.databinding.BindingAdapter
import com.valravo.sister.cell.component.badge.TorroDexStack
import ui.listener.BeforeAfterClickListener

@BindingAdapter("app:items")
fun TorroDexStack.setItems(items: List<String>) {
  setData(items)
}

@BindingAdapter("app:onItemClick")
fun TorroDexStack.setOnItemClick(listener: BeforeAfterClickListener) {
  setOnItemClickListener(listener)
}
