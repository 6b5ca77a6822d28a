/*
 * Shows a video screen. The "url" intent extra goes to the binding's setVideoId, and both the back
 * key and playButton go through one back handler.
 */
package com.kotlin.youtube

import android.os.Bundle
import com.valravo.sister.R
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import app.databinding.YouTubeBinding

class YouTubeViewActivity : BaseActivity<YouTubeBinding>() {
    override val layoutResId: Int
        get() = R.layout.activity_youtube_view

    override val activityType: ActivityType
        get() = ActivityType.VIDEO_DETAIL

    override fun onBackPressed() {
        // In fullscreen, back only leaves fullscreen; the next press closes the screen.
        if (binding.youTubePlayerView.isFullScreen()) {
            binding.youTubePlayerView.setFullScreen(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")
        binding.setVideoId(url)
        // The play button calls onBackPressed, so it follows the same rule of leaving fullscreen
        // first.
        binding.playButton.setOnClickListener { onBackPressed() }
    }
}
