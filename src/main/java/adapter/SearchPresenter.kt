/*
 * Keeps the full hospital list and shows only the entries whose name contains the current query,
 * ignoring case. setItems replaces the full list and reapplies the last query, so a reload keeps
 * the filter. search stores the query and hands the filtered list to the base adapter.
 */
package adapter

import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.view.DialogSimpleListItem
import com.kotlin.view.SimpleNameRegisterView
import recycler.BaseRecyclerAdapter

/**
 * The hospital (id, name) list of HospitalSelectFragment, narrowed by search(query). A query that
 * matches no name shows one register row (null id, the query as name).
 */
class SearchPresenter : BaseRecyclerAdapter<RecyclerView.ViewHolder, Pair<Long, String>>() {

    private val allItems = ArrayList<Pair<Long, String>>()
    private var query = ""

    override fun setItems(newItems: List<Pair<Long, String>>?) {
        allItems.clear()
        newItems?.let { allItems.addAll(it) }
        search(query)
    }

    fun search(query: String) {
        this.query = query
        // Entries with a null name never match. An empty query matches every named entry, since
        // contains("") is true.
        val matches = allItems.filter { it.second?.contains(query, ignoreCase = true) == true }
        // A blank query that matches nothing yields an empty list, not a register row.
        super.setItems(if (matches.isEmpty() && query.isNotBlank()) listOf(Pair(null, query)) else matches)
    }

    /**
     * Type 1 marks the register row that search adds.
     */
    override fun getItemViewType(position: Int) = if (getData(position)?.first == null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(if (viewType == 1) SimpleNameRegisterView(parent.context) else DialogSimpleListItem(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val name = getData(position)?.second ?: return
        when (val view = holder.itemView) {
            is SimpleNameRegisterView -> view.setData(name)
            is DialogSimpleListItem -> view.setText(name)
        }
    }
}
