/*
 * Binds a ButtonItem listener to a CellButtonStack through data binding, forwarding clicked items
 * and dropping clicks that come too soon.
 */
@file:JvmName("CellButtonBindingKt")
package com.kotlin.extension.cell

import androidx.databinding.BindingAdapter
import app.ui.item.ButtonItem
import com.valravo.sister.cell.component.button.CellButtonStack

@BindingAdapter("app:onButtonSingleClick")
fun CellButtonStack.bindButtonSingleClick(listener: ButtonItem?) {
    if (listener == null) {
        return
    }
    // Each binding call gets its own throttle window, and starting at 0 lets the first click
    // through.
    var lastTime = 0L
    setButtonItemClickListener { _, item ->
        val curTime = System.currentTimeMillis()
        // Ignore clicks arriving within 500 ms of the last accepted one
        if (curTime < lastTime + 500) {
            return@setButtonItemClickListener
        }
        lastTime = curTime
        listener.onSelected(item)
    }
}
