/*
 * A HomeModel item holding an event list, with a mutable pager position that defaults to zero.
 */
package home.widget2

import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.Event
import com.kotlin.model.HomeModel
import java.util.ArrayList

data class WidgetEventList(
    override val id: Long,
    override val title: String,
    val summary: String?,
    val queryString: String?,
    override val label: String? = null,
    val eventList: ArrayList<Event>,
    var pagerPosition: Int = 0
) : HomeModel {
    /**
     * This sits outside equals and copy, and it must be assigned before it is read.
     */
    override lateinit var widgetType: WidgetType
}
