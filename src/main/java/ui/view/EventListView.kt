package ui.view

import com.kotlin.model.Event

/**
 * getData is overloaded: with no argument it returns the whole list, and with a position it
 * returns one Event, or null when there is none.
 */
interface EventListView {

    fun replaceEvents(data: List<Event>?)

    fun notifyDataSetChanged()

    fun getData(): ArrayList<Event>

    fun appendEvents(data: List<Event>?)

    fun getData(position: Int): Event?
}
