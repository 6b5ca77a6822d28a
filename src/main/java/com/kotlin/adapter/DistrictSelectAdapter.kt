/*
 * Shows a list of LocationCodeWrapper rows as DistrictSelectableView items and passes each row the
 * current selectedName so the row can mark itself. A click on a row first reports its adapter
 * position to the position listener, then passes the holder to the holder listener, and then
 * rebinds that row. setDistricts replaces the rows and sets the selected name. replaceItems
 * replaces the rows and clears the selection. appendItems adds rows at the end and notifies only
 * the inserted range.
 */
package com.kotlin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.extension.removeAtOrNull
import com.kotlin.localmodel.LocationCodeWrapper
import com.kotlin.view.DistrictSelectableView
import ui.view.GenericDataListView
import ui.view.ViewHolderCallbackView

internal class DistrictSelectAdapter : RecyclerView.Adapter<DistrictSelectAdapter.DistrictViewHolder>(), ViewHolderCallbackView,
    GenericDataListView<LocationCodeWrapper> {
    internal class DistrictViewHolder(v: DistrictSelectableView): RecyclerView.ViewHolder(v) {
        val districtView = v
    }

    /**
     * The lazy delegate builds the list on first access, so this one list instance lives as long
     * as the adapter.
     */
    private val locations: MutableList<LocationCodeWrapper> by lazy { mutableListOf<LocationCodeWrapper>() }
    /**
     * Every bound row receives this value; an empty string stands for no selection.
     */
    private var selectedName = ""
    private var clickListener: ((Int) -> Unit)? = null
    private var selectionListener: ((RecyclerView.ViewHolder) -> Unit)? = null

    override fun setOnViewHolderListener(onSelect: (RecyclerView.ViewHolder) -> Unit) {
        selectionListener = onSelect
    }

    override fun getItemCount() = locations.size

    override fun setOnPositionListener(listener: (Int) -> Unit) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DistrictViewHolder(DistrictSelectableView(parent.context))
    override fun onBindViewHolder(holder: DistrictSelectAdapter.DistrictViewHolder, position: Int) {
        // Reads holder.adapterPosition rather than the position argument; getData returns null for
        // an index outside the list, and then nothing is set on the row.
        getData(holder.adapterPosition)?.let { data ->
            holder.districtView.setData(data, selectedName)
            // The click listener is set again on every bind, so a recycled view always reports for
            // its current holder.
            holder.districtView.setOnClickListener { onItemClick(this, holder, it) }
        }
    }

    companion object {
        /**
         * The order is fixed: the position callback runs, then the holder callback, then
         * notifyItemChanged rebinds the row with whatever selectedName holds at that moment.
         */
        private fun onItemClick(
            adapter: DistrictSelectAdapter,
            holder: DistrictSelectAdapter.DistrictViewHolder,
            view: View
        ) {
            adapter.clickListener?.also { it(holder.adapterPosition) }
            adapter.selectionListener?.also { it(holder) }
            adapter.notifyItemChanged(holder.adapterPosition)
        }
    }

    override fun getData(position: Int) = locations.getOrNull(position)

    fun updateItem(data: LocationCodeWrapper) {
        // Finds the row by its inner code value and only notifies it, so the row rebinds from the
        // element already stored. Without a match, nothing is notified.
        indexOfCode(data)?.also { notifyItemChanged(it) }
    }

    fun removeData(position: Int) = removeAt(position)

    /**
     * removeAtOrNull yields null for an index outside the list, for example 5 on a list of 3, and
     * then no removal is announced.
     */
    fun removeAt(position: Int) = locations.removeAtOrNull(position)?.also { notifyItemRemoved(position) }

    /**
     * indexOfFirst returns -1 when nothing matches, and takeIf maps that to null.
     */
    private fun indexOfCode(data: LocationCodeWrapper): Int? = locations.indexOfFirst { it.code.code == data.code.code }.takeIf { it != -1 }

    /**
     * A null options list leaves the adapter empty, and a null selected name becomes an empty
     * string.
     */
    fun setDistricts(options: List<LocationCodeWrapper>?, selected: String?) {
        setSelectedName(selected)
        locations.clear()
        options?.let { locations.addAll(it) }
        notifyDataSetChanged()
    }

    override fun replaceItems(data: List<LocationCodeWrapper>) {
        setSelectedName(null)
        locations.clear()
        data?.let { locations.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * The insert starts at the old size, so with 4 rows, appending 2 notifies the range (4, 2).
     */
    override fun appendItems(items: List<LocationCodeWrapper>) {
        items?.let {
            val offset = locations.size
            locations.addAll(items)
            notifyItemRangeInserted(offset, it.size)
        }
    }

    private fun setSelectedName(name: String?) { selectedName = (name ?: "") }
}
