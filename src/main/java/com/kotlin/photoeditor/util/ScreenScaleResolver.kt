/*
 * Tells Glide how far to downscale a decoded image so it fits the device screen, and ignores
 * Glide's requested target size.
 */
package com.kotlin.photoeditor.util

import com.kotlin.util.ScreenUtil
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import kotlin.math.max
import kotlin.math.min

class ScreenScaleResolver : DownsampleStrategy() {
    override fun getSampleSizeRounding(width: Int, height: Int, targetWidth: Int, targetHeight: Int): DownsampleStrategy.SampleSizeRounding {
        return DownsampleStrategy.SampleSizeRounding.MEMORY
    }

    override fun getScaleFactor(width: Int, height: Int, targetWidth: Int, targetHeight: Int): Float {
        val targetSize = ScreenUtil
        val w = targetSize.screenWidth
        val h = targetSize.screenHeight
        val minSide = min(w, h)
        val maxSide = max(w, h)
        val minImageSide = min(width, height)
        val maxImageSide = max(width, height)

        val minLimit = 1f
        // Each ratio is computed in Float, so it is not truncated.
        val maxRatio = max(minSide.toFloat() / minImageSide, maxSide.toFloat() / maxImageSide)
        // For example, a 1080x2400 screen and a 4000x3000 image give ratios 0.36 and 0.6, so the
        // factor is 0.6. An 800x600 image gives 1.8 and 3, which are capped at 1, so images are
        // never upscaled.
        return min(minLimit, maxRatio)
    }
}
