package ui.view

import com.kotlin.model.Event

/**
 * Item clicks report the position, and like-button clicks report the Event.
 */
interface EventSelectView {

    fun setOnItemClickListener(listener: ((Int) -> Unit)?)

    fun setOnLikeClickListener(listener: ((Event?) -> Unit)?)
}
