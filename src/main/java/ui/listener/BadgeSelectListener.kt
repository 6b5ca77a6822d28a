/*
 * Callback for a badge chosen at a position, with its side.
 */
package ui.listener

import com.valravo.sister.cell.element.badge.BadgeSideListener

interface BadgeSelectListener {
    fun onBadgeSelected(position: Int, badgeSide: BadgeSideListener.BadgeSide)
}
