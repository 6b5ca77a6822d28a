/*
 * Binding adapters for RecyclerView: one adds a PagingScrollListener reporting to a
 * LoadMoreListener2, the other asks the current adapter, if any, to redraw the item at
 * app:updateIndex.
 */
@file:JvmName("RecyclerViewBindings")
package com.kotlin.base.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.LoadMoreListener2
import app.ui.callbacks.PagingScrollListener

@BindingAdapter("app:endlessScrollListener")
fun RecyclerView.setEndlessScrollListener(listener: LoadMoreListener2) {
  addOnScrollListener(PagingScrollListener(listener))
}

@BindingAdapter("app:updateIndex")
fun RecyclerView.notifyItemUpdated(index: Int) {
  adapter?.notifyItemChanged(index)
}
