/*
 * Inflates the image cell layout into this 72 dp square view and fills it from a URL, with the
 * shimmer layout passed to the loader alongside the image.
 */
package com.kotlin.community.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.base.binding.loadImageWithRatioAndShimmer
import com.kotlin.util.ScreenUtil

/**
 * 커뮤니티 이미지를 보여주는 뷰
 */
class CommunityImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Converted once when the view is built, and used for both width and height.
     */
    private val imageSize = ScreenUtil.dpToPx(72)

    init {
        LayoutInflater.from(context).inflate(R.layout.community_image_view, this, true)

        val imageLp = LayoutParams(imageSize, imageSize)

        // Set on the view itself at construction, so a parent that adds it with its own layout
        // params replaces this size.
        layoutParams = imageLp
    }

    /**
     * Both child views are looked up again on every call.
     */
    fun setData(url: String) {
        findViewById<ImageView>(ViewIds.imageView)
            .loadImageWithRatioAndShimmer(url, true, findViewById<ShimmerFrameLayout>(ViewIds.shimmerImgLayout))
    }
}
