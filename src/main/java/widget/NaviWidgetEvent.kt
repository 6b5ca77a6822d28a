/*
 * Holds an event widget's title and indices, with the event and a note filled in after
 * construction.
 */
package widget

import com.kotlin.model.Event

data class NaviWidgetEvent(
    val id: Long,
    val title: String,
    val parentIndex: Int,
    val childIndex: Int? = null,
    val widgetLabel: String? = null,
) {
    /**
     * These are declared in the body, so the generated equals, hashCode, toString and copy ignore
     * event and note.
     */
    var event: Event? = null
    var note: String? = null
}
