/*
 * Inflates a layout holding an icon and a label and fills it from a TagGroup. setData passes
 * values from the group to two helpers: one picks the selected or unselected icon resource, the
 * other sets the text and colors it with colorResId when selected, or black otherwise.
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
import app.tags.TagGroup

class InterestedOldTagImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(com.valravo.sister.R.layout.interested_op_tag_image_view, this)
        // Replaces the view's own layout params with full parent width and wrap-content height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setTagImage(unselectedIconResId: Int, selectedIconResId: Int, selected: Boolean, colorResId: Int) {
        // Uses selectedIconResId when selected is true, otherwise unselectedIconResId.
        findViewById<ImageView>(ViewIds.opTagImg).setImageResource(if (selected) selectedIconResId else unselectedIconResId)
    }

    private fun setTagText(text: String, selected: Boolean, colorResId: Int) {
        findViewById<TextView>(ViewIds.opTagTxt).setTextColor(if (selected) ContextCompat.getColor(context, colorResId) else ContextCompat.getColor(context, R.color.black))
        findViewById<TextView>(ViewIds.opTagTxt).text = text
    }

    fun setData(tagWrapper: TagGroup, colorResId: Int) {
        // The icon's state comes from tagWrapper.selected, but the label color comes from this
        // view's own isSelected property.
        setTagImage(tagWrapper.groupId, tagWrapper.sortOrder, tagWrapper.selected, colorResId)
        setTagText(tagWrapper.nameToShow, isSelected, colorResId)
    }
}
