/*
 * Shows ImageTagGroup filters as a single-choice list. updateItems carries the current selection
 * into the new list by matching firstTag ids. If nothing ends up selected, it falls back to the
 * group whose first tag id is 0, then applies a DiffUtil diff. A click clears all selections,
 * selects the clicked group when autoSelect is on, and informs the listener. It also sends an
 * analytics event while filterEnabled is true. replaceItems swaps the list with a full refresh and
 * no selection handling.
 */
package com.kotlin.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.animation.ItemDiffCallback
import app.tags.ImageTagGroup
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import com.valravo.sister.util.Analytics
import com.kotlin.util.DeepLinkHandler
import com.kotlin.view.OpTagFilterItemView
import callback.Callback

internal class OpTagFilterAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<ImageTagGroup> = mutableListOf()
    private var listener: Callback<ImageTagGroup>? = null
    private var autoSelect: Boolean = true
    var filterEnabled = true
        private set

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The holder's adapterPosition is used rather than the position argument. getData returns
        // null for an out-of-range value such as -1, in which case binding is skipped.
        val item: ImageTagGroup = getData(viewHolder.adapterPosition) ?: return
        (viewHolder as OpTagFilterViewHolder).view.setData(item.imageUrls, item.nameToShow, item.selected)
        // The click listener is reset on every bind so that it captures the item now shown.
        viewHolder.view.setOnClickListener {
            try {
                // clearSelection notifies each previously selected row, and the clicked row is
                // then notified on its own. With autoSelect off, a click leaves nothing selected.
                clearSelection()
                if (autoSelect) {
                    item.selected = true
                }
                notifyItemChanged(viewHolder.adapterPosition)
                listener?.onResult(item)
                if (filterEnabled) {
                    Analytics.sendEvent(CommunityEventLabels.procedureAreaFilterDone,
                            ClickEventLabels.buttonPressed, "필터선택 : " + item.nameToShow)
                }

            } catch (e: Exception) {
                // Any exception in the click path is logged through DeepLinkHandler and not
                // rethrown.
                DeepLinkHandler.logException(e)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OpTagFilterViewHolder(OpTagFilterItemView(context))
    }

    fun updateItems(items: List<ImageTagGroup>?) {
        items ?: return
        // Both steps mutate the incoming groups and must run before this.items is cleared, because
        // the sync reads the old list. The fallback runs second, so it only applies when neither
        // the old selection nor the new data selected anything.
        syncSelectionWith(items)
        selectAllTagIfNoneSelected(items)

        val result = DiffUtil.calculateDiff(ItemDiffCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        result.dispatchUpdatesTo(this)
    }

    private fun syncSelectionWith(items: List<ImageTagGroup>?) {
        items ?: return
        // Only selected old groups are considered, so every new group with a matching firstTag id
        // is set to selected, and nothing is ever deselected. For example, old selected id 5 and
        // new list [id 0, id 5] selects the new id 5 group. Groups without a firstTag are skipped.
        this.items.asSequence()
            .filter(ImageTagGroup::selected)
            .forEach { selectedItem ->
                for (i in items.indices) {
                    val tag = selectedItem.firstTag ?: continue
                    items[i].firstTag?.let {
                        if (tag.id == it.id) {
                            items[i].selected = selectedItem.selected
                        }
                    }
                }
            }
    }

    private fun selectAllTagIfNoneSelected(items: List<ImageTagGroup>) {
        if (items.none(ImageTagGroup::selected)) {
            // Only the first group whose firstTag id is 0 is chosen; if there is none, the list
            // stays with no selection.
            items.find { it.firstTag?.id == 0L }?.selected = true
        }
    }

    private fun getData(position: Int): ImageTagGroup? = items.getOrNull(position)

    fun setAutoSelect(autoSelect: Boolean) {
        this.autoSelect = autoSelect
    }

    fun setOnTagSelectedListener(listener: Callback<ImageTagGroup>) {
        this.listener = listener
    }

    fun getItems(): MutableList<ImageTagGroup> = items

    private fun clearSelection() {
        for (i in 0 until itemCount) {
            if (items[i].selected) {
                items[i].selected = false
                notifyItemChanged(i)
            }
        }
    }

    fun selectFirstItem() {
        clearSelection()
        if (!items.isEmpty()) {
            items[0].selected = true
            notifyItemChanged(0)
        }
    }


    fun replaceItems(tags: List<ImageTagGroup>?) {
        items.clear()
        tags?.let { getItems().addAll(it) }
        // This path skips the selection sync, the id-0 fallback and the diff, so it redraws every
        // row.
        notifyDataSetChanged()
    }

    class OpTagFilterViewHolder(val view: OpTagFilterItemView) : RecyclerView.ViewHolder(view)

}
