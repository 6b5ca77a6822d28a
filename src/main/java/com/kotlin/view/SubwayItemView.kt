/*
 * Shows a subway entry with its name, a selected state, and a row of images loaded from the given
 * event strings. Each setData call empties the image container before adding new images, so
 * rebinding a reused view does not pile up old icons.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.Code
import com.kotlin.util.DeepLinkHandler

class SubwayItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {


    init {
        LayoutInflater.from(context).inflate(R.layout.subway_item_view, this, true)
    }

    fun setData(data: Code?, selected: Boolean, events: List<String>?) {
        data ?: return
        findViewById<TextView>(ViewIds.subwayName).text = data.codeName
        // Selection state is passed down to child views, which lets state-list drawables in the
        // layout react to it.
        isSelected = selected
        findViewById<LinearLayout>(ViewIds.subwayNumberContainer).removeAllViews()
        events?.forEach {
            val image = ImageView(context)
            // Each image is a fixed 20dp tall with a 5dp left gap. adjustViewBounds lets its width
            // follow the aspect ratio of the loaded image.
            val imageParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DeepLinkHandler.dpToPx(20))
            imageParams.leftMargin = DeepLinkHandler.dpToPx(5)
            image.layoutParams = imageParams
            image.adjustViewBounds = true
            // Glide loads each string into its ImageView asynchronously. A null or empty list
            // leaves the container empty.
            Glide.with(context).load(it).into(image)
            findViewById<LinearLayout>(ViewIds.subwayNumberContainer).addView(image)
        }

    }
}
