/*
 * Connects a BestBannerWidgetView's title-more and item clicks to callbacks that also receive the
 * holder's adapter position. The position is read when a click happens, not at construction, so it
 * reflects the holder's current row.
 */
package com.kotlin.viewholder

import app.animation.BaseViewHolder
import com.valravo.sister.util.DataSetter
import com.kotlin.localmodel.ParsedWidget
import com.kotlin.view.BestBannerWidgetView

class BestBannerViewHolder(
        v: BestBannerWidgetView,
        onClickTitleListener: (Int, Boolean) -> Unit,
        onItemClickListener: (position: Int, itemPosition: Int) -> Unit
) : BaseViewHolder<DataSetter<out ParsedWidget<Any>>>(v) {
    init {
        with(v) {
            setOnClickTitleMoreListener { onClickTitleListener(adapterPosition, it) }
            // The view's first callback argument is ignored. The callback gets the row position
            // followed by the tapped item's position.
            setOnItemClickListener { _, position -> onItemClickListener(adapterPosition, position) }
        }
    }
}
