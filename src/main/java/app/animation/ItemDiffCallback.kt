/*
 * Tells DiffUtil how two lists of DiffIdentifiable items differ: items match by getDiffId, and
 * contents match by equals. Both lists are held weakly. A collected list reads as empty, and its
 * items read as null.
 */
package app.animation

import androidx.recyclerview.widget.DiffUtil
import app.category.DiffIdentifiable
import java.lang.ref.WeakReference

class ItemDiffCallback
    (oldList: List<DiffIdentifiable>, newList: List<DiffIdentifiable>) :
    DiffUtil.Callback() {
    private val oldListRef = WeakReference(oldList)
    private val newListRef = WeakReference(newList)

    private fun getOldItem(position: Int): DiffIdentifiable? {
        return oldListRef.get()?.getOrNull(position)
    }

    private fun getNewItem(position: Int): DiffIdentifiable? {
        return newListRef.get()?.getOrNull(position)
    }

    override fun getOldListSize(): Int {
        return oldListRef.get()?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newListRef.get()?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = getOldItem(oldItemPosition)
        val newItem = getNewItem(newItemPosition)
        // A missing item on either side never counts as the same item.
        if (oldItem != null && newItem != null) {
            return oldItem.getDiffId() == newItem.getDiffId()
        }
        return false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Unlike areItemsTheSame, two nulls compare equal here.
        return getOldItem(oldItemPosition) == getNewItem(newItemPosition)
    }
}
