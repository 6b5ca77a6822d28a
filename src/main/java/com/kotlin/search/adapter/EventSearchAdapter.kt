/*
 * Shows search-result events in a RecyclerView as pages of three, one adapter item per page.
 * onBindViewHolder slices the event list for the bound page and hands the slice and the search
 * keyword to a page view. Which of two page view classes is used depends on the current user's
 * Japanese flag. Taps inside a page arrive as an in-page index, and the view holder turns that
 * into an index into the full event list before calling the click listener.
 */
package com.kotlin.search.adapter

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.search.view.FenveVexAllTabEventPageViewA
import com.kotlin.search.view.SearchAllTabEventPageView

/**
 * Every page reads the shared events and keyword. setEvents and setKeyword only swap these fields
 * and make no notify call, so a redraw is up to the caller.
 */
@StabilityInferred(parameters = 0)
class EventSearchAdapter(private var events: List<Event>,
                         private var keyword: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read only in onCreateViewHolder, so holders created before setItemClickListener keep
     * a null listener.
     */
    private var itemClickListener: ((View, Int) -> Unit)? = null

    private val columns = 3

    // End index (exclusive) of the events shown on the given page
    private fun getPageEnd(page: Int): Int {
        // With 7 events, page 1 gives 7-3=4, which is not below 3, so the end is 6; page 2 gives
        // 7-6=1, so the end is 7 and the page holds one event.
        return if (events.size - page * columns < columns) events.size else (page + 1) * columns
    }

    override fun getItemCount(): Int {
        // This is the ceiling of size/3: 7 events give 2+1=3 pages, 6 give 2, and 0 give 0.
        return if (events.size % columns == 0) {
            events.size / columns
        } else {
            (events.size / columns) + 1
        }
    }

    private val eventViewType = 10
    private val jpEventViewType = 20

    /**
     * Every position gets the same type, read from the user's isJapanese flag at call time.
     */
    override fun getItemViewType(position: Int): Int {
        val isJapanese = MemberManager.user.isJapanese
        return if (isJapanese) jpEventViewType else eventViewType
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val start = position * columns
        val end = getPageEnd(position)
        // Copies the page's slice into a new ArrayList instead of passing the subList view.
        val data = events.subList(start, end).toCollection(ArrayList())

        if (holder is EventViewHolder) {
            holder.getEventView().setData(data, keyword)
        } else if (holder is JpEventViewHolder) {
            holder.getJpEventView().setData(data, keyword)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == eventViewType) {
            EventViewHolder(SearchAllTabEventPageView(parent.context), itemClickListener)
        } else {
            JpEventViewHolder(FenveVexAllTabEventPageViewA(parent.context), itemClickListener)
        }
    }

    class EventViewHolder(private val view: SearchAllTabEventPageView,
                          onItemClick: ((View, Int) -> Unit)?) : RecyclerView.ViewHolder(view) {
        /**
         * Must equal the adapter's columns, because it maps an in-page index back to an absolute
         * one.
         */
        val columns = 3

        init {
            // Item 1 tapped on page 2 reports 1 + 2*3 = 7, its index in events.
            view.setOnClickEventItemListener { v, position ->
                onItemClick?.invoke(v, position + adapterPosition * columns)
            }
        }

        fun getEventView(): SearchAllTabEventPageView {
            return view
        }
    }

    class JpEventViewHolder(private val view: FenveVexAllTabEventPageViewA,
                            onItemClick: ((View, Int) -> Unit)?) : RecyclerView.ViewHolder(view) {

        private val columns = 3

        init {
            // Uses the same mapping as EventViewHolder, for the view built for Japanese users.
            view.setOnClickEventItemListener { v, position ->
                onItemClick?.invoke(v, position + adapterPosition * columns)
            }
        }

        fun getJpEventView(): FenveVexAllTabEventPageViewA {
            return view
        }
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun setEvents(events: List<Event>) {
        this.events = events
    }

    fun setItemClickListener(listener: (View, Int) -> Unit) {
        this.itemClickListener = listener
    }
}
