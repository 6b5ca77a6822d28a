/*
 * Binds a tag list and view model to a RecyclerView, reusing an attached TagAdapter or creating
 * one with stable ids.
 */
package com.kotlin.tag

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.model.tag.OldTag

@BindingAdapter("app:areaOfConcernTags", "app:viewModel")
fun setAreaOfConcernTags(view: RecyclerView, tags: ArrayList<OldTag>, viewModel: TagViewModel) {
    with(view) {
        // The safe cast yields null for any other adapter type, so a new TagAdapter then replaces
        // it.
        val adapter = (adapter as? TagAdapter)?.apply {
            items = tags
            notifyDataSetChanged()
        }

        if (adapter == null)
            setupAdapter(this, tags, viewModel)
    }
}

private fun setupAdapter(view: RecyclerView, list: ArrayList<OldTag>, viewModel: TagViewModel) {
    view.adapter = TagAdapter(list, viewModel).apply {
        setHasStableIds(true)
    }
}
