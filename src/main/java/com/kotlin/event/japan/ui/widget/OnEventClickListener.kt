/*
 * A single-method callback that reports an event click together with its item holder, group ids,
 * keyword, page, position and widget type. Being a fun interface, it can be passed as a lambda.
 */
package com.kotlin.event.japan.ui.widget

import com.kotlin.eventcollector.ItemHolder
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.Event

fun interface OnEventClickListener {
    fun onEventClicked(itemHolder: ItemHolder? ,groupId : Long, keyword : String,
                       group: Long, page: Int, position : Int, event : Event, widgetType: WidgetType?)
}
