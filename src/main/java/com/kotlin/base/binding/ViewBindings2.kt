/*
 * View binding adapters for layout size, debounced clicks and a two-way "app:selected" attribute.
 * The selected setter writes isSelected and the inverse adapter reads it back. The size adapters
 * overwrite the existing layout params in place.
 */
@file:JvmName("ViewBindings2")
package com.kotlin.base.binding

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.kotlin.util.DebouncedClickListener

@InverseBindingAdapter(attribute = "app:selected", event = "selectedAttrChanged")
fun View.getSelected() = isSelected

@BindingAdapter("app:maxWidth")
fun View.setMaxWidth(width: Int) {
    // This sets an exact width rather than a limit. Assigning the params back makes the view lay
    // out again; the view must already have layout params.
    layoutParams = layoutParams.apply {
        this.width = width
    }
}

@BindingAdapter("app:maxWidth", "app:maxHeight")
fun View.setMaxWidthAndHeight(width: Int, height: Int) {
    layoutParams = layoutParams.apply {
        this.width = width
        this.height = height
    }
    invalidate()
}

@BindingAdapter("app:onSingleClick")
fun View.setOnSingleClickListener(listener: View.OnClickListener?) {
    // A null listener leaves any click listener already set on the view.
    if (listener == null) return
    // The bound listener is wrapped in DebouncedClickListener and always receives this view.
    setOnClickListener(DebouncedClickListener {
        listener.onClick(this)
    })
}

@BindingAdapter("app:selected")
fun View.setSelected(selected: Boolean) {
    isSelected = selected
}

@BindingAdapter("selectedAttrChanged")
fun View.setSelectedAttrChangedListener(attrChange: InverseBindingListener) {
}
