/*
 * Adds 24dp top and bottom padding to an OperationTagHorizontalListView and forwards tag clicks
 * together with the holder's adapter position.
 */
package com.kotlin.viewholder

import app.animation.BaseViewHolder
import app.tags.ImageTagGroup
import com.valravo.sister.util.DataSetter
import com.kotlin.extension.setPaddingExt
import com.kotlin.tag.ui.widget.OperationTagHorizontalListView
import com.kotlin.util.dp

class OperationTagViewHolder(
        v: OperationTagHorizontalListView,
        onClickItemListener: (Int, IndexedValue<ImageTagGroup>) -> Unit
) : BaseViewHolder<DataSetter<Any?>>(v) {
    init {
        val p = 24.dp
        // left and right keep the extension's defaults
        v.setPaddingExt(top = p, bottom = p)
        // The adapter position is used both as the first argument and as the IndexedValue index,
        // paired with the tapped tag group.
        v.setOnClickTagListener { itemValue ->
            onClickItemListener.invoke(adapterPosition, IndexedValue(adapterPosition, itemValue))
        }
    }
}
