/*
 * Builds one fixed-size square, rounded image card for review images, filling it through
 * DataSetter with an Image. setData loads the medium-scaled URL, shows the original URL as a
 * thumbnail while it loads, and sets a before/after tag. clear resets both the image and the tag
 * so the card can be reused.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.DataSetter
import com.kotlin.enumeration.ImageScaleType
import com.kotlin.model.Image
import com.kotlin.util.dpToPx
import app.animation.GlideImageRatioTransformer as ImageRatioTransformer

class ReviewImageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : CardView(context, attrs, defStyle), DataSetter<Image> {

    /**
     * Computed from 130dp on first use, which is in init, and used for both width and height.
     */
    private val defaultSize: Int by lazy {
        dpToPx(130)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(defaultSize, defaultSize)
        cardElevation = 0f
        radius = dpToPx(8).toFloat()
        useCompatPadding = false
        preventCornerOverlap = true
        foreground = ContextCompat.getDrawable(context, R.drawable.ripple_white)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.cell_color_black_10_percent))
        LayoutInflater.from(context).inflate(R.layout.review_image_item_view, this, true)
    }

    override fun setData(item: Image?) {
        if (item == null) return
        loadImage(item)
        bindBeforeAfterTag(item)
    }

    private fun loadImage(image: Image) {
        // The same ImageRatioTransformer(1.5f) is applied to the thumbnail and the final image so
        // they match in shape. dontAnimate skips the crossfade between them.
        Glide.with(this).load(ImageScaleType.medium.toScaledUrl(image.originImageUrl))
            .thumbnail(Glide.with(context).load(image.originImageUrl).transform(ImageRatioTransformer(1.5f)))
            .transform(ImageRatioTransformer(1.5f))
            .dontAnimate()
            .into(findViewById<ImageView>(ViewIds.reviewImage))
    }

    private fun bindBeforeAfterTag(image: Image) {
        // pre true shows "just before", false shows "just after", and null leaves the tag blank,
        // which hides it.
        val beforeAfterText = when {
            image.pre == false -> context.getString(R.string.just_after)
            image.pre == true -> context.getString(R.string.just_before)
            else -> ""
        }

        findViewById<TextView>(ViewIds.beforeAfterTag).text = beforeAfterText
        findViewById<TextView>(ViewIds.beforeAfterTag).visibility =
            if (beforeAfterText.isBlank()) View.GONE else View.VISIBLE
    }

    fun clear() {
        findViewById<ImageView>(ViewIds.reviewImage).setImageBitmap(null)
        findViewById<TextView>(ViewIds.beforeAfterTag).visibility = View.GONE
        findViewById<TextView>(ViewIds.beforeAfterTag).text = ""
    }
}
