/*
 * Header for an event group, bound through app:eventGroup to setEventGroup. It loads the title
 * image, sets the title and summary, and shows an embedded YouTube player only for video-type
 * groups. A null group leaves the view untouched.
 */
package com.kotlin.event.normal.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.event.normal.data.model.EventGroup
import com.kotlin.youtube.YouTubePlayerView

@BindingMethods(
    BindingMethod(
        type = YouTubeEventGroupHeaderView::class,
        attribute = "app:eventGroup",
        method = "setEventGroup"
    )
)
@StabilityInferred(parameters = 0)
class YouTubeEventGroupHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.youtube_event_group_header, this, true)
        // Set after inflating, so the header fills the parent's width and wraps its content height
        // when added without params of its own.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun bindGroup(item: EventGroup) {
        Glide.with(context).load(item.titleImage).into(findViewById<ImageView>(ViewIds.eventImg))

        // Video groups show the player and start their video URL right away. Other groups hide the
        // player, so rebinding a non-video group does not leave it visible.
        if (item.isVideoType) {
            findViewById<YouTubePlayerView>(ViewIds.youtubePlayerView).run {
                visibility = View.VISIBLE
                play(item.videoUrl)
            }
        } else {
            findViewById<YouTubePlayerView>(ViewIds.youtubePlayerView).visibility = View.GONE
        }

        findViewById<TextView>(ViewIds.titleTxt).text = item.title

        findViewById<TextView>(ViewIds.contentTxt).run {
            text = item.summary
            // Null or blank summaries hide the content text, which is still assigned.
            visibility = if (item.summary.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    fun setEventGroup(item: EventGroup?) {
        // The elvis return is reached only when item is null.
        item?.let { bindGroup(item) } ?: return
    }
}
