package com.valravo.sister.cell.element.spacing

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Empty design-system spacer; [Size] gives the spacings of the design system in dp.
 */
class CellSpacing @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class Size(val space: Int) {
        TINY(4),
        SMALL(8)
    }
}
