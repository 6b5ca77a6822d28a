/*
 * A banner page that shows one image: a full-width image view with a gray background is added to
 * the frame at construction, and Glide loads the given URL into it.
 */
package com.kotlin.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.valravo.sister.R

class BannerImgView(context: Context) : BannerView(context) {

    private val imageView: ImageView = ImageView(context).apply {

        setBackgroundColor(ContextCompat.getColor(context, R.color.gray))
        // Width fills the page while height wraps content, so the height AutoHeightViewPager
        // measures depends on the loaded image.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // imgView의 사이즈를 이미지의 사이즈에 맞춰 유동적으로 변환
        adjustViewBounds = true
    }

    init {
        addView(imageView)
    }

    /**
     * Each call starts a new Glide load into the same image view.
     */
    override fun setImageUrl(imageUrl: String?) {
        Glide.with(context)
                .load(imageUrl)
                .into(imageView)
    }
}
