package com.valravo.sister.cell.util

import android.content.Context
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager

class NonScrollFlexboxLayoutManager(context: Context): FlexboxLayoutManager(context) {

    override fun canScrollVertically(): Boolean = false

    // Falls back to a fixed spacing when no right decoration is set
    override fun getRightDecorationWidth(child: View): Int {
        val width = super.getRightDecorationWidth(child)
        return if (width == 0) {
            // The fallback is raw pixels, not dp. A real decoration width of zero is also
            // replaced.
            24
        } else {
            width
        }
    }
}
