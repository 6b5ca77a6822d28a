/*
 * Shows a square rounded card holding the first photo of a community post. The card also carries a
 * count label that appears only when there is more than one photo. The card is set up once in
 * init, and setData then loads the image and updates the count.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.kotlin.model.Image
import com.kotlin.util.dp
import app.databinding.CardBindingBase as SearchAllTabPhotoBinding
import app.animation.GlideImageRatioTransformer

class SearchAllTabCommunityPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Its 60 dp value sets both the width and the height.
     */
    private val thumbSize by lazy { 60.dp }
    private val binding = SearchAllTabPhotoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(thumbSize, thumbSize)

        radius = 4.dp.toFloat()
        cardElevation = 0f
        preventCornerOverlap = true
        useCompatPadding = false
        foreground = ContextCompat.getDrawable(context, R.drawable.ripple_white)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.cell_color_black_10_percent))
    }

    private fun setCountText(count: Int) = with(binding.titleView) {
        text = "$count"
        // The text of a number is never blank, so count > 1 alone decides: a single photo shows no
        // count.
        isVisible = !text.isNullOrBlank() && count > 1
    }

    private fun loadImage(image: Image) {
        // The thumbnail request loads the same image with the same 1.5 ratio transform as the main
        // request.
        Glide.with(this).load(image.getUrlOrPath())
            .thumbnail(Glide.with(context).load(image.getUrlOrPath()).transform(GlideImageRatioTransformer(1.5f)))
            .transform(GlideImageRatioTransformer(1.5f))
            .dontAnimate()
            .into(binding.imageView)
    }

    /**
     * A null image leaves the previous image and count as they were.
     */
    fun setData(image: Image?, count: Int) {
        // 사진이 없으면 아무런 액션 없이 종료
        if (image == null) return

        loadImage(image)
        setCountText(count)
    }

}
