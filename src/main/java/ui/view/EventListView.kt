package ui.view

import com.kotlin.model.Event

/**
 * getData is overloaded: with no argument it returns the whole list, and with a position it
 * returns one Event.
 */
interface EventListView {
    fun replaceEvents(list: List<Event>?)
    fun notifyDataSetChanged()
    fun getData(): ArrayList<Event>
    fun appendEvents(list: List<Event>?)
    fun getData(position: Int): Event?
}
