/*
 * Registers one listener given a RecyclerView.ViewHolder and another given an Int.
 */
package ui.view

import androidx.recyclerview.widget.RecyclerView

interface ViewHolderCallbackView {

    fun setOnViewHolderListener(listener: (RecyclerView.ViewHolder) -> Unit)

    fun setOnPositionListener(listener: (Int) -> Unit)
}
