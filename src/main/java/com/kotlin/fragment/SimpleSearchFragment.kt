/*
 * Base for fragments that pair a search box with a refreshable result list. onViewCreated asks the
 * subclass for an adapter and sets up the list, the swipe refresh and the item clicks. It also
 * sends each trimmed edit of the search text to onQueryChanged. A refresh, from a swipe or at the
 * end of setup, calls reloadData. The subclass then hands its results to updateResults, which
 * stops the spinner and fills the adapter. The layout must hold views with every id looked up
 * here.
 */
package com.kotlin.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.fragment.BaseFragment
import com.valravo.sister.view.SwipeRefreshCustom
import com.valravo.sister.view.pressable.DefaultImageView
import com.kotlin.util.logException
import decoration.DrawableDividerDecoration
import callback.Callback
import itemclick.RecyclerItemClickListener
import recycler.BaseRecyclerAdapter

/**
 * Abstract Fragment class to handle a basic search-and-list structure.
 */
abstract class SimpleSearchFragment : BaseFragment() {

    /**
     * Null until onViewCreated calls createAdapter; replaced each time the view is created.
     */
    private var adapter: BaseRecyclerAdapter<*, Any>? = null
    protected val searchHelper: Callback<Any>? = null
    /**
     * Created once per fragment and kept when the view is recreated, then added to each new list.
     */
    protected var itemDecoration: RecyclerView.ItemDecoration? = null
        private set

    /**
     * Get the layout for this fragment.
     */
    protected open val layoutResId: Int
        get() = R.layout.fragment_simple_search

    /**
     * Whether item clicks in the result list are handled.
     */
    protected val isSearchEnabled: Boolean
        get() = true

    /**
     * Update the results in the [RecyclerView].
     */
    protected fun updateResults(results: List<Any>?) {
        // Errors are logged, not thrown. If there is no view or no adapter yet, the matching step
        // is skipped.
        try {
            val refreshLayout = view?.findViewById<SwipeRefreshCustom>(ViewIds.swipe_refresh_layout)
            refreshLayout?.isRefreshing = false
            adapter?.setItems(results)
        } catch (e: Exception) {
            logException(e)
        }
    }

    protected abstract fun createAdapter(): BaseRecyclerAdapter<RecyclerView.ViewHolder, Any>

    /**
     * Called when an item in the [RecyclerView] is clicked.
     *
     * @param position The position of the clicked item.
     * @param data The item at that position.
     */
    protected abstract fun onItemClicked(position: Int, data: Any?)

    /**
     * Called when the search query is updated.
     *
     * @param query The new search query.
     */
    protected abstract fun onQueryChanged(query: String)

    /**
     * Reload the data.
     */
    protected abstract fun reloadData()

    /**
     * Inflated with no parent, so layout parameters on the layout's root are not resolved against
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(layoutResId, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = createAdapter()
        if (itemDecoration == null) {
            // context!! holds here, since the fragment is attached while its view is being
            // created.
            itemDecoration  = DrawableDividerDecoration(ContextCompat.getDrawable(context!!, R.drawable.divider_ea))
        }

        val resultsList = requireView().findViewById<RecyclerView>(ViewIds.result_recycler_view)
        resultsList.addItemDecoration(itemDecoration!!)
        resultsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        resultsList.adapter = adapter

        val refreshLayout = requireView().findViewById<SwipeRefreshCustom>(ViewIds.swipe_refresh_layout)
        refreshLayout.setColorSchemeResources(R.color.confident_orange)
        refreshLayout.setOnRefreshListener { reloadData() }

        if (this.isSearchEnabled) {
            requireView().findViewById<RecyclerView>(ViewIds.result_recycler_view)
                    .addOnItemTouchListener(RecyclerItemClickListener(context, this.view?.findViewById<RecyclerView>(ViewIds.result_recycler_view), object : RecyclerItemClickListener.OnItemClickListener {
                        public override fun onItemClick(view: View, position: Int) {
                            // The item is looked up in the adapter by position, so the subclass
                            // gets the item shown in the tapped row.
                            onItemClicked(position, adapter!!.getData(position))
                        }

                        public override fun onLongItemClick(view: View, position: Int) {
                          // do nothing
                        }
                    }))
        }

        requireView().findViewById<EditText>(ViewIds.search).addTextChangedListener(object : TextWatcher {
            public override fun afterTextChanged(s: Editable) {
                // trim drops leading and trailing characters at or below a space, so "  park "
                // reaches onQueryChanged as "park", and a box holding only spaces gives an empty
                // query.
                onQueryChanged(s.toString().trim { it <= ' ' })
            }

            public override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                                 after: Int) { }

            public override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        })

        val searchClear = requireView().findViewById<DefaultImageView>(ViewIds.search_clear)
        // Setting the text to empty fires afterTextChanged, so clearing also calls onQueryChanged
        // with an empty query.
        searchClear.setOnClickListener { v -> clearSearch(v) }

        // Starts the first load only after the adapter is attached, and shows the spinner until
        // updateResults turns it off.
        onRefresh()
    }

    private fun clearSearch(view: View) {
        val searchEditText = requireView().findViewById<EditText>(ViewIds.search)
        searchEditText.setText("")
    }

    /**
     * Handle a refresh event.
     */
    protected fun onRefresh() {
        val refreshLayout = view?.findViewById<SwipeRefreshCustom>(ViewIds.swipe_refresh_layout)
        // Sets the spinner by hand, whereas the swipe listener above calls reloadData directly.
        refreshLayout?.isRefreshing = true
        reloadData()
    }

}
