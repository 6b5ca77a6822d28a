/*
 * Shows the entries of a DialogSimpleListWindow as RecyclerView rows of DialogSimpleListItem. Each
 * row takes its text from window.list and, when present, a start drawable from window.drawableList
 * at the same index. A row click reports that row's position to the listener.
 */
package com.kotlin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.kotlin.listeners.OnItemClickListener
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.view.DialogSimpleListItem

class DialogSimpleListAdapter(private val window: DialogSimpleListWindow) : RecyclerView.Adapter<ViewHolder>() {

    private var listener:OnItemClickListener? = null

    override fun getItemCount(): Int = window.list.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // drawableList is optional, but when present it is indexed by the same position as
        // window.list, so it must be at least as long.
        window.drawableList?.get(position)?.let { drawable ->
            (viewHolder as DialogSimpleListViewHolder).getItem().setDrawableStart(drawable)
        }
        (viewHolder as DialogSimpleListViewHolder).getItem().setText(window.list[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The listener is captured when the holder is created, so setOnItemClickListener must be
        // called before rows are created; earlier holders keep the old listener or none.
        return DialogSimpleListViewHolder(DialogSimpleListItem(parent.context), listener)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    private class DialogSimpleListViewHolder(itemView: View, listener:OnItemClickListener?) : ViewHolder(itemView) {

        private val item = itemView as DialogSimpleListItem

        init {
            item.setOnClickListener {
                // adapterPosition is read at click time, so it gives the row's current position
                // rather than the position it was bound at.
                listener?.onItemClick(adapterPosition)
            }
        }

        fun getItem(): DialogSimpleListItem = item

    }

}
