/*
 * Holds a home widget's videos and builds a NaviWidgetGangUnTv that carries only the first video,
 * or none when the list is empty.
 */
package home.widget2

import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.HomeModel
import com.kotlin.model.VideoModel
import java.util.ArrayList
import widget.NaviWidgetGangUnTv

data class VideoWidget(override val id: Long, override val title: String, override val label: String? = null,
                       val videoList: ArrayList<VideoModel>) : HomeModel {
    override lateinit var widgetType: WidgetType

    fun toNaviItem(parentIndex: Int): NaviWidgetGangUnTv {
        return NaviWidgetGangUnTv(id, title, parentIndex).also {
            // label and later videos are not passed on.
            it.video = getFirstVideo()
        }
    }

    fun getFirstVideo(): VideoModel? {
        // Checking emptiness first makes an empty list yield null instead of an
        // IndexOutOfBoundsException.
        return if (videoList.isEmpty())
            null
        else
            videoList[0]
    }

    override fun toString(): String {
        return "WidgetGangUnTv(id=$id, title=$title, label=$label, videoList=$videoList)"
    }
}
