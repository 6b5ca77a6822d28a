package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a replaceable list of items; subclasses create and bind the rows.
 */
abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>() {

    private val items = ArrayList<T>()

    /**
     * Replaces all items; null clears the list.
     */
    open fun setItems(newItems: List<T>?) {
        items.clear()
        newItems?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * The item at position, or null when position is outside the list.
     */
    open fun getData(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size
}
