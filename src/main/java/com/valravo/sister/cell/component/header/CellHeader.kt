package com.valravo.sister.cell.component.header

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar

/**
 * Design-system header bar with a menu of actions.
 */
open class CellHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    /** Replaces the header's actions with those of the menu resource. */
    fun setMenu(@MenuRes menuRes: Int) {
        menu.clear()
        inflateMenu(menuRes)
    }

    fun findMenuItem(@IdRes itemId: Int): MenuItem = menu.findItem(itemId)
}
