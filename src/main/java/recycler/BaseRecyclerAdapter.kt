package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a replaceable list of items; subclasses create and bind the rows.
 */
abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>() {

    protected val itemList = ArrayList<T>()

    /**
     * Replaces all items; null clears the list.
     */
    open fun setItems(newItems: List<T>?) {
        itemList.clear()
        newItems?.let { itemList.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * The item at position, or null when position is outside the list.
     */
    open fun getData(position: Int): T? = itemList.getOrNull(position)

    override fun getItemCount(): Int = itemList.size
}
