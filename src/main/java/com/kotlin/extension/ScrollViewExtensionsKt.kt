/*
 * Smooth-scrolls a NestedScrollView vertically, by the distance left to its last child's bottom
 * plus padding, or toward a view's midpoint.
 */
package com.kotlin.extension

import android.view.View
import androidx.core.widget.NestedScrollView

fun NestedScrollView.scrollToBottom() {
    smoothScrollBy(0,  getChildAt(childCount - 1).bottom + paddingBottom - (scrollY + height))
}

fun NestedScrollView.scrollToCenter(view: View) {
    smoothScrollTo(0,  (view.top + view.bottom - bottom) / 2)
}
