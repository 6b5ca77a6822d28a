package ui.view

import com.kotlin.model.Event

/**
 * Position and Event selection are reported through separate listeners.
 */
interface EventSelectView {

    fun setOnItemClickListener(listener: ((Int) -> Unit)?)

    fun setOnEventClickListener(listener: ((Event?) -> Unit)?)
}
