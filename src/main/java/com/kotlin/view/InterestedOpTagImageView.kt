/*
 * Inflates a layout with an icon and a label and binds an ImageTagGroup to it. The icon comes from
 * network URLs in the group's ImagePair when a normal image URL is present, and from local
 * drawable resources when it is not; the selected flag chooses which of each pair is shown. The
 * label shows nameToShow, colored with colorResId when selected and black otherwise.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valravo.sister.ViewIds
import com.valravo.sister.R
import com.kotlin.base.binding.loadImage
import com.kotlin.extension.ImagePair
import app.tags.ImageTagGroup

class InterestedOpTagImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(com.valravo.sister.R.layout.interested_op_tag_image_view, this)
        // Replaces the view's own layout params with full parent width and wrap-content height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun bindTagIcon(imagePair: ImagePair, selected: Boolean, colorResId: Int) {
        // Only normalImage decides the source: when it is null or empty, both states use the
        // resource ids, even if selectedImage is set.
        if (imagePair.normalImage.isNullOrEmpty().not()) { //網路圖片
            findViewById<ImageView>(ViewIds.opTagImg).loadImage(if (selected) imagePair.selectedImage else imagePair.normalImage)
        } else {
            findViewById<ImageView>(ViewIds.opTagImg).setImageResource(if (selected) imagePair.selectIconResId else imagePair.notSelectedIconResId)
        }
    }

    private fun bindTagText(text: String, selected: Boolean, colorResId: Int) {
        findViewById<TextView>(ViewIds.opTagTxt).setTextColor(if (selected) ContextCompat.getColor(context, colorResId) else ContextCompat.getColor(context, R.color.black))
        findViewById<TextView>(ViewIds.opTagTxt).text = text
    }

    fun setData(tagWrapper: ImageTagGroup, colorResId: Int) {
        bindTagIcon(tagWrapper.imageUrls, tagWrapper.selected, colorResId)
        // The icon follows tagWrapper.selected, while the label color follows this view's own
        // isSelected property.
        bindTagText(tagWrapper.nameToShow, isSelected, colorResId)
    }

}
