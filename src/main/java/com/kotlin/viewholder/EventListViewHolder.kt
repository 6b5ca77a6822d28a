/*
 * Connects an EventListItemView's title-more and item clicks to callbacks, passing the holder's
 * adapter position as read at click time.
 */
package com.kotlin.viewholder

import app.animation.BaseViewHolder
import com.valravo.sister.util.DataSetter
import com.kotlin.localmodel.ParsedWidget
import com.kotlin.view.EventListItemView

class EventListViewHolder(
        v: EventListItemView,
        onClickTitleListener: (Int, Boolean) -> Unit,
        onClickItemListener: (Int, Int) -> Unit
) : BaseViewHolder<DataSetter<out ParsedWidget<Any>>>(v) {
    init {
        with(v) {
            setOnClickTitleMoreListener { onClickTitleListener.invoke(adapterPosition, it) }
            // The second argument is whatever the view's item listener supplies, passed through
            // unchanged.
            setOnItemClickListener { onClickItemListener.invoke(adapterPosition, it) }
        }
    }
}
