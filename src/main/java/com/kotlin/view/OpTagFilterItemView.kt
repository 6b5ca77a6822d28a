/*
 * Shows one filter chip, an image above a label, whose image and text colour switch between a
 * normal and a selected state. setData uses remote URLs when normalImage is non-empty and bundled
 * icon resources otherwise. It colours the label orange when selected and black when not. Any
 * exception while binding is logged and swallowed, so a failed bind leaves whatever the views
 * showed before.
 */
package com.kotlin.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.base.binding.loadImage
import com.kotlin.extension.ImagePair
import com.kotlin.util.DeepLinkHandler

@StabilityInferred(parameters = 0)
class OpTagFilterItemView(context: Context) : RelativeLayout(context) {

    init {
        // Without an attachToRoot argument, passing this as root attaches the inflated children to
        // this view.
        LayoutInflater.from(context).inflate(R.layout.op_tag_filter_item_view, this)
    }

    fun setData(
        imageUrls: ImagePair,
        partText: String,
        selected: Boolean,
    ) {
        try {
            // Only normalImage decides the source. When selected, selectedImage is passed to
            // loadImage whatever it holds.
            if (!imageUrls.normalImage.isNullOrEmpty()) {
                findViewById<ImageView>(ViewIds.part_image).loadImage(
                    if (selected) imageUrls.selectedImage else imageUrls.normalImage,
                )
            } else {
                findViewById<ImageView>(ViewIds.part_image).setImageResource(
                    if (selected) imageUrls.selectIconResId else imageUrls.notSelectedIconResId,
                )
            }

            findViewById<TextView>(ViewIds.part_text).setTextColor(
                if (selected) {
                    ContextCompat.getColor(context, R.color.confident_orange)
                } else {
                    ContextCompat.getColor(context, R.color.black)
                },
            )

            // The text is set last, so an exception thrown earlier leaves the old label in place.
            findViewById<TextView>(ViewIds.part_text).text = partText
        } catch (e: Exception) {
            DeepLinkHandler.logError(e)
        }
    }
}
