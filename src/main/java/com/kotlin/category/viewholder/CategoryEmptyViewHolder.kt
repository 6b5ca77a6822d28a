/*
 * Inflates the category empty-state row and, in init, resizes its height from the content height
 * minus the toolbar dimension.
 */
package com.kotlin.category.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.util.ScreenUtil
import kotlin.math.roundToInt

class CategoryEmptyViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.category_empty_holder, parent, false)
) {
    init {
        // The empty view fills 80% of the height left below the toolbar
        itemView.layoutParams?.let {
            // Example: a content height of 2000 px minus a 112 px toolbar gives 1888, and 1888 ×
            // 0.8 rounds to 1510. If layoutParams is null, the inflated height is kept.
            val screenHeight = ScreenUtil.contentHeight -
                    itemView.context.resources.getDimension(R.dimen.toolbar_height)
            it.height = (screenHeight * 0.8F).roundToInt()
        }
    }
}
