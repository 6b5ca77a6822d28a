/*
 * Shows a list of search query suggestions, each drawn with the keyword that arrived with the
 * current data. updateSearchResults replaces the keyword and the whole list at once. Each row's
 * holder calls the click or remove handler with the item at its position, and a remove click also
 * deletes that row from the adapter.
 */
package com.kotlin.search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.interfaces.SearchQueryInterface
import com.kotlin.search.view.SearchRecommendItemView

class SearchRecommendAdapter(): BaseSearchAdapter<RecyclerView.ViewHolder>() {

    /**
     * Every row position indexes this list, and every holder is a SearchRecommendViewHolder.
     */
    private val items = mutableListOf<SearchQueryInterface>()
    private var onItemClick: ((SearchQueryInterface?) -> Unit)? = null
    /**
     * Stored by updateSearchResults together with the data, so bound rows match the list they came
     * with.
     */
    private var keyword: String = ""
    private var onItemRemove: ((SearchQueryInterface?) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Holders take the handler when they are created, so it must be set before the first holder
     * exists to reach every row.
     */
    fun setOnItemClickListener(l: (SearchQueryInterface?) -> Unit) {
        onItemClick = l
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is SearchRecommendViewHolder -> holder.recommendView.setData(items[holder.adapterPosition], keyword)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchRecommendViewHolder(SearchRecommendItemView(parent.context), onItemClick, onItemRemove)
    }

    override fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int) : SearchQueryInterface? = items.getOrNull(position)

    fun removeItem(position: Int) {
        // Unlike getItem, there is no bounds guard, so an index outside the list throws.
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun updateSearchResults(keyword: String, data: List<SearchQueryInterface>) {
        this.keyword = keyword
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemRemoveListener(l: (SearchQueryInterface?) -> Unit) {
        onItemRemove = l
    }

    /**
     * Inner class so that the listeners can call the adapter's getItem and removeItem for their
     * current position.
     */
    inner class SearchRecommendViewHolder(v: SearchRecommendItemView, onItemClick: ((SearchQueryInterface?) -> Unit)?, onItemRemove: ((SearchQueryInterface?) -> Unit)?) : RecyclerView.ViewHolder(v) {

        val recommendView = v

        init {
            v.setOnClickListener {
                // No position guard here; a row with no position passes -1, so getItem hands the
                // handler null.
                onItemClick?.let {
                    it(getItem(adapterPosition))
                }
            }
            v.setOnClickRemoveListener {
                // A negative position means the row is not bound to an item, so nothing is
                // reported or removed.
                if (adapterPosition < 0) {
                    return@setOnClickRemoveListener
                }
                // The handler runs before removal, so it still receives the item that is about to
                // go.
                onItemRemove?.let {
                    it(getItem(adapterPosition))
                }
                removeItem(adapterPosition)
            }

        }
    }

}
