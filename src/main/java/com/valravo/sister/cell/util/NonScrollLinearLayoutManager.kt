/*
 * A linear layout manager that refuses horizontal scrolling, while vertical scrolling stays with
 * LinearLayoutManager.
 */
package com.valravo.sister.cell.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
