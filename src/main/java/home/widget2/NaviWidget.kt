/*
 * Home widget carrying a list of WidgetButton entries; toString labels it WidgetNavi.
 */
package home.widget2

import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.HomeModel
import java.util.ArrayList

data class NaviWidget(override val id: Long, override val title: String, override val label: String? = null,
                      val naviList: ArrayList<WidgetButton>) : HomeModel {
    /**
     * Set after construction; data-class equality and copy skip it.
     */
    override lateinit var widgetType: WidgetType

    override fun toString(): String {
        return "WidgetNavi(id=$id, title=$title, label=$label, naviList=$naviList)"
    }
}
