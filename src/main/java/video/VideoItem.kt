package video

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.fenvevex.japan.data.model.JPRegion

/**
 * Analytics payload of a video that was played or tapped; the selected regions go out by label.
 */
data class VideoItem(
    @Expose @SerializedName("video_id") private val videoId: Long?,
    @Expose @SerializedName("video_title") private val videoTitle: String?,
    @Expose @SerializedName("index") private val clickedIndex: Int? = null,
    private val selectedRegionList: List<JPRegion>? = null
) : AmplitudeEventPayload() {
    @Expose @SerializedName("hospital_region_filter")
    private val hospitalRegionFilter: List<String>? = selectedRegionList?.map { it.label }
}
