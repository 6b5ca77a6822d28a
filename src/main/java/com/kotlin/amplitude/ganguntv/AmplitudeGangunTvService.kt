package com.kotlin.amplitude.ganguntv

import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.model.VideoInterface
import video.VideoItem
import video.VideoWidget

/**
 * Builds analytics payloads from a single video.
 */
class AmplitudeGangunTvService(private val gangunTv: VideoInterface) {
    // A non-positive id is reported as missing; a non-blank prefix is put in front of the title
    fun getGangunTv(index: Int? = null, prefix: String? = null, regions: List<JPRegion>? = null): VideoItem =
        VideoItem(
            if (gangunTv.id > 0) gangunTv.id else null,
            if (!prefix.isNullOrBlank()) "$prefix ${gangunTv.title}" else gangunTv.title,
            index,
            regions
        )

    /**
     * Unlike getGangunTv, the video id is passed through even when zero or negative, and no prefix
     * is applied.
     */
    fun createVideoWidget(id: Long, widgetTitle: String, style: String?): VideoWidget =
        VideoWidget(WidgetType.VIDEO, id, widgetTitle, gangunTv.id, gangunTv.title, style)
}
