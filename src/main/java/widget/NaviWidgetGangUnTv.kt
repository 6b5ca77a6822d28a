/*
 * Holds a widget record with a title and parent index; its video is assigned after construction.
 */
package widget

import com.kotlin.model.VideoModel

data class NaviWidgetGangUnTv(
    val id: Long,
    val title: String,
    val parentIndex: Int,
) {
    /**
     * This property is outside data-class equality, so two records with different videos still
     * compare equal.
     */
    var video: VideoModel? = null
}
