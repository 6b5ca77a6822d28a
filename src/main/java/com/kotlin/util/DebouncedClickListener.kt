/*
 * Wraps a click callback so that any tap within 500 ms of the last accepted tap is dropped.
 */
package com.kotlin.util

import android.view.View

class DebouncedClickListener(private val listener: () -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val curClickTime = System.currentTimeMillis()
        // lastClickTime starts at 0, so the first click always passes.
        if (curClickTime < lastClickTime + clickTimeInterval) return

        lastClickTime = curClickTime
        listener()
    }

    companion object {
        private const val clickTimeInterval = 500
    }
}
