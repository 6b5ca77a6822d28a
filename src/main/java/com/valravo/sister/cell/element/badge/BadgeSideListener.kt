/*
 * Callback interface reporting which side, START or END, a badge moved to.
 */
package com.valravo.sister.cell.element.badge

fun interface BadgeSideListener {
    enum class BadgeSide {
        START,
        END
    }

    fun onSideChanged(side: BadgeSide)
}
