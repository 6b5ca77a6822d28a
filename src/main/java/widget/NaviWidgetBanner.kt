/*
 * Immutable data record pairing a notice banner with its title, optional label and parent and
 * child indices.
 */
package widget

import com.kotlin.model.NoticeBanner

data class NaviWidgetBanner(
    val id: Long,
    val title: String,
    val parentIndex: Int,
    val childIndex: Int,
    val banner: NoticeBanner,
    val widgetLabel: String?
)
