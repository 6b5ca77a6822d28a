/*
 * A HomeModel item carrying an event list plus display fields such as summary, badge, layout type
 * and rank flag.
 */
package home.widget2

import com.kotlin.home.data.model.enumeration.WidgetLayoutType
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.Event
import com.kotlin.model.HomeModel
import java.util.ArrayList

data class WidgetEventGroup(
    override val id: Long,
    override val title: String,
    val summary: String?,
    val firstCardImage: String?,
    val cardSearchType: String?,
    val badge: String?,
    val layoutType: WidgetLayoutType?,
    val eventGroupId: Long,
    val queryString: String?,
    val hasRank: Boolean?,
    override val label: String? = null,
    val actionButtonTitle: String? = null,
    val eventGroupList: ArrayList<Event>
) : HomeModel {
    /**
     * This is a body property, so equals, hashCode and copy ignore it, and reading it before it is
     * assigned throws.
     */
    override lateinit var widgetType: WidgetType
}
