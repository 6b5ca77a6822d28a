/*
 * Holds a home widget's banners and builds a NaviWidgetBanner for one banner chosen by its
 * position in bannerList.
 */
package home.widget2

import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.HomeModel
import com.kotlin.model.NoticeBanner
import java.util.ArrayList
import widget.NaviWidgetBanner

data class NoticeBannerWidget(override val id: Long, override val title: String, override val label: String? = null,
                              val bannerList: ArrayList<NoticeBanner>) : HomeModel {
    override lateinit var widgetType: WidgetType

    fun toBannerNaviItem(parentIndex: Int, childIndex: Int): NaviWidgetBanner {
        // No bounds check: a childIndex outside bannerList throws IndexOutOfBoundsException, so
        // callers must pass a valid position.
        val banner = bannerList[childIndex]
        return NaviWidgetBanner(id, title, parentIndex, childIndex, banner, label)
    }

    override fun toString(): String {
        return "WidgetNoticeBanner(id=$id, title=$title, label=$label, bannerList=$bannerList)"
    }
}
