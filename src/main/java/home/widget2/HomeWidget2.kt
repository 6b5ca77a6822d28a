/*
 * Home widget model for HomeModel carrying display fields and an event group's list of events.
 * widgetType is lateinit and outside the constructor, so it must be assigned before any read, and
 * data-class equals, hashCode and copy ignore it.
 */
package home.widget2

import com.kotlin.home.data.model.enumeration.WidgetLayoutType
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.Event
import com.kotlin.model.HomeModel

data class HomeWidget2(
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
    override lateinit var widgetType: WidgetType

    /**
     * Prints every constructor property but not widgetType, so it works before that is assigned;
     * the output is labelled WidgetZzims, not the class name.
     */
    override fun toString(): String {
        return "WidgetZzims(id=$id, title=$title, summary=$summary, firstCardImage=$firstCardImage" +
                ", cardSearchType=$cardSearchType, badge=$badge, layoutType=$layoutType, eventGroupId=$eventGroupId" +
                ", queryString=$queryString, hasRank=$hasRank" +
                ", label=$label, actionButtonTitle=$actionButtonTitle" +
                ", eventGroupList=$eventGroupList)"
    }
}
