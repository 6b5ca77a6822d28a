package ui.view

import com.kotlin.model.Event

/**
 * Position and Event selection are reported through separate listeners.
 */
interface EventSelectView {

    fun setOnPositionListener(listener: (Int) -> Unit)

    fun setOnEventSelectListener(listener: (Event) -> Unit)
}
