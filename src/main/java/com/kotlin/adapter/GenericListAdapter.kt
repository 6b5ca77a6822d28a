/*
 * Binds a mutable list of DATA to rows that itemViewFactory builds, using one view type for every
 * row. Each bind gives the element to the row's DataSetter, runs the optional bindCallback and
 * sets a click handler that forwards to up to three listeners registered through the setters. The
 * list is private and changes only through the mutation methods, each of which sends the matching
 * RecyclerView notification. The view holder also reports impression slot info once its view is an
 * ItemHolder and its placement fields are set.
 */
package com.kotlin.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.util.DataSetter
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.extension.allNonNull
import com.kotlin.extension.removeAtOrNull
import com.kotlin.impression.SlotSource
import ui.view.GenericDataListView
import ui.view.ViewHolderCallbackView

@StabilityInferred(parameters = 0)
class GenericListAdapter<DATA>(
    private val bindCallback: ((GenericListAdapter.GenericViewHolder<DATA>, Int, DATA) -> Unit)? = null,
    private val itemViewFactory: (Context) -> DataSetter<DATA>,
) : RecyclerView.Adapter<GenericListAdapter.GenericViewHolder<DATA>>(), ViewHolderCallbackView, GenericDataListView<DATA> {

    @StabilityInferred(parameters = 0)
    class GenericViewHolder<DATA>(val iItemView: DataSetter<DATA>) : RecyclerView.ViewHolder(iItemView as View), SlotSource {
        /**
         * These four fields start null and are set from outside this class; getSlotInfos reports
         * nothing until all of them hold values.
         */
        internal var impressionData: EventPlacement? = null
        internal var startIndex: Int? = null
        internal var endIndex: Int? = null
        internal var index: Int? = null

        /**
         * Returns one slot whose item holder and view are both itemView; the !! reads rely on
         * allNonNull having checked the four fields first.
         */
        override fun getSlotInfos(): List<ApplicationEventSlotInfo> = if (
            itemView is ItemHolder
            && allNonNull(impressionData, startIndex, endIndex, index)
        ) {
            listOf(
                ApplicationEventSlotInfo(
                    impressionData!!,
                    itemView as ItemHolder,
                    itemView,
                    startIndex!!,
                    endIndex!!,
                    index!!
                )
            )
        } else {
            listOf()
        }
    }

    private var itemClickListener: ((Int, DATA) -> Unit)? = null
    private var positionListener: ((Int) -> Unit)? = null
    private var viewHolderListener: ((RecyclerView.ViewHolder) -> Unit)? = null

    private val items: MutableList<DATA> = mutableListOf()

    fun setOnItemClickListener(onItemClickListener: (Int, DATA) -> Unit) {
        itemClickListener = onItemClickListener
    }

    override fun setOnViewHolderListener(listener: (RecyclerView.ViewHolder) -> Unit) {
        this.viewHolderListener = listener
    }

    override fun replaceItems(list: List<DATA>) {
        items.clear()
        list?.also { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun appendItems(list: List<DATA>) {
        if(list == null) return
        // The index is taken before addAll, so 5 existing items plus 3 new ones notify a range
        // that starts at 5 with a count of 3.
        val insertIndex = this.items.size
        this.items.addAll(list)
        this.notifyItemRangeInserted(insertIndex, list.size)
    }

    override fun getData(index: Int): DATA? {
        return items.getOrNull(index)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun setOnPositionListener(listener: (Int) -> Unit) {
        this.positionListener = listener
    }

    fun removeData(index: Int): DATA? {
        // notifyItemRemoved runs only when removeAtOrNull yields a non-null element.
        return items.removeAtOrNull(index)?.also {
            notifyItemRemoved(index)
        }
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Copies on each read, so the caller's list is unaffected by later changes to the adapter.
     */
    val itemsSnapshot: List<DATA>
        get() = ArrayList(items)

    override fun onBindViewHolder(holder: GenericViewHolder<DATA>, position: Int) {
        // Looks up data by holder.adapterPosition, while bindCallback receives the position
        // argument.
        items.getOrNull(holder.adapterPosition).also { data ->
            holder.iItemView.setData(data as DATA)
            holder.itemView.setOnClickListener {
                // Sends the data captured at this bind, while the position is read when the click
                // happens.
                handleItemClick(data, this, holder, it)
            }
            bindCallback?.invoke(holder, position, data as DATA)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<DATA> {
        return itemViewFactory(parent.context).let {
            GenericViewHolder<DATA>(it)
        }
    }

    fun removeItemsWhere(filter: (DATA) -> Boolean) {
        val iter = items.listIterator()

        while (iter.hasNext()) {
            // nextIndex is read before next(), so it is the removed element's current index; later
            // indices shift down after each removal, so removing a and b from [a, b, c] notifies
            // position 0 twice.
            val removeTargetIndex = iter.nextIndex()
            if (filter(iter.next())) {
                iter.remove()
                notifyItemRemoved(removeTargetIndex)
            }
        }
    }

    companion object {
        private fun <DATA> handleItemClick(
            data: DATA?,
            obj: GenericListAdapter<DATA>,
            viewHolder: GenericViewHolder<DATA>,
            view: View,
        ) {
            // Null data fires no listener; each listener gets the holder's adapterPosition at
            // click time.
            data?.let {
                obj.itemClickListener?.invoke(viewHolder.adapterPosition, it)

                obj.positionListener?.apply { invoke(viewHolder.adapterPosition) }
                obj.viewHolderListener?.apply { invoke(viewHolder) }
            }
        }
    }
}
