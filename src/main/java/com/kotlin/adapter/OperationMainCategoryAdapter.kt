/*
 * Lists OperationMainCategory entries as selectable items whose clicks report the row position to
 * a listener. The caller toggles selection by position, which replaces the entry with a flipped
 * copy. getSelectedTagIds returns the tag ids of the selected entries in list order. addCategory
 * and toggleSelection do not notify, so the caller must refresh the rows.
 */
package com.kotlin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.kotlin.model.event.OperationMainCategory
import com.kotlin.view.realmodel.OperationMainCategoryItemView

class OperationMainCategoryAdapter : RecyclerView.Adapter<ViewHolder>() {

    private var onItemClickListener: ((Int) -> Unit)? = null

    private val categories: ArrayList<OperationMainCategory> = ArrayList()

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as OperationMainCategoryViewHolder
        viewHolder.view.setData(categories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The listener in effect now is captured, so rows created before setOnItemClickListener
        // keep the old one.
        return OperationMainCategoryViewHolder(OperationMainCategoryItemView(parent.context), onItemClickListener)
    }

    fun addCategory(category: OperationMainCategory) {
        categories.add(category)
    }

    fun toggleSelection(position: Int) {
        val category = categories[position]
        // The entry is swapped for a copy rather than mutated. For example, isSelected false at
        // position 2 becomes a new object with true, and a row bound earlier shows the old state
        // until it is rebound.
        categories[position] = category.copy(isSelected = !category.isSelected)
    }

    fun getSelectedTagIds(): ArrayList<Long> {
        // Categories with tag ids 3 (selected), 7 (unselected) and 9 (selected) give [3, 9].
        return categories.filter { it.isSelected }.map { it.tag.id }.toCollection(ArrayList())
    }

    private class OperationMainCategoryViewHolder(itemView: View, listener: ((Int) -> Unit)?) : ViewHolder(itemView) {
        val view = itemView as OperationMainCategoryItemView

        init {
            view.setOnItemClickListener {
                listener?.invoke(adapterPosition)
            }
        }
    }
}
