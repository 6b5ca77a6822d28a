/*
 * Works like the event widget record but also carries an event group id, with the event and note
 * assigned later.
 */
package widget

import com.kotlin.model.Event

data class NaviWidgetEventGroup(
    val id: Long,
    val title: String,
    val eventGroupId: Long,
    val parentIndex: Int,
    val childIndex: Int? = null,
    val widgetLabel: String? = null
) {
    /**
     * These are body properties, so they are left out of data-class equality and copy.
     */
    var event: Event? = null
    var note: String? = null
}
