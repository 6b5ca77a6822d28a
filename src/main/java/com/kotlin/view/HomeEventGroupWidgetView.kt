/*
 * Builds a home-page widget that shows a title header, an optional summary line and a list of
 * events, using a data-bound layout. Each constructor does the same setup: it inflates the layout
 * into this view, adds spacing between list rows and attaches one EventListAdapter2, which is then
 * kept for the life of the view. Content arrives through either `setData` overload: each one
 * pushes the title to the header, shows or hides the summary, hands the events and the `hasRank`
 * flag to the adapter, then asks the adapter to redraw every row. Click listeners are forwarded
 * rather than stored, the title one to the header view and the item one to the adapter.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeTitleMoreBinding
import com.valravo.sister.R
import com.valravo.sister.util.DataSetter
import com.kotlin.adapter.EventListAdapter2
import com.kotlin.event.normal.data.model.EventGroup
import com.kotlin.localmodel.ParsedWidget
import com.kotlin.model.Event
import decoration.DrawableDividerDecoration

class HomeEventGroupWidgetView : RelativeLayout, DataSetter<ParsedWidget<Event>> {
    /**
     * Assigned by every constructor before anything else runs, so all later methods can read it.
     */
    private lateinit var binding: HomeTitleMoreBinding
    private lateinit var adapter: EventListAdapter2

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.home_page_group_widget_view, this, true
        )
        // Row spacing comes from a transparent divider drawable rather than from margins in the
        // row layout.
        binding.eventRecycler.addItemDecoration(
            DrawableDividerDecoration(
                ContextCompat.getDrawable(
                    getContext(),
                    R.drawable.divider_transparent_16dp
                ), 2
            )
        )

        // Created once here. Later `setData` calls only replace what it holds, so a listener set
        // through `setOnItemClickListener` stays in place.
        adapter = EventListAdapter2()
        binding.eventRecycler.adapter = adapter
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.home_page_group_widget_view, this, true
        )
        binding.eventRecycler.addItemDecoration(
            DrawableDividerDecoration(
                ContextCompat.getDrawable(
                    getContext(),
                    R.drawable.divider_transparent_16dp
                ), 2
            )
        )

        adapter = EventListAdapter2()
        binding.eventRecycler.adapter = adapter
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.home_page_group_widget_view, this, true
        )
        binding.eventRecycler.addItemDecoration(
            DrawableDividerDecoration(
                ContextCompat.getDrawable(
                    getContext(),
                    R.drawable.divider_transparent_16dp
                ), 2
            )
        )

        adapter = EventListAdapter2()
        binding.eventRecycler.adapter = adapter
    }

    private fun bindSummary(summary: String?): Unit {
        binding.titleView.text = summary
        // A null, empty or whitespace-only summary such as "  " makes the view GONE, so it takes
        // no space and the list moves up.
        binding.titleView.visibility =
            if (summary.isNullOrBlank()) View.GONE
            else View.VISIBLE
    }

    val eventRecycler: RecyclerView
        get() = binding.eventRecycler

    fun setOnClickTitleMoreListener(listener: ((Boolean) -> Unit)) {
        // HomeTitleMoreView calls the listener with false for a tap on the arrow and true for a
        // tap elsewhere on the header. Setting a listener also makes the arrow visible.
        binding.moreView.setOnClickRightArrow(listener)
    }

    fun setOnItemClickListener(listener: ((View, Int) -> Unit)) {
        // Wraps the caller's lambda and passes the same two arguments the adapter supplies.
        adapter.setClickListener { v, i -> listener(v, i) }
    }

    override fun setData(data: ParsedWidget<Event>?) {
        // A null `data` is not skipped. The title is cleared, the summary is hidden and the
        // adapter receives nulls. The `EventGroup` overload instead leaves the old content in
        // place.
        binding.moreView.setData(data?.title)
        bindSummary(data?.summary)
        adapter.setEvents(data?.parsedCardList, data?.hasRank)
        // A full redraw of all rows, because the adapter is given a whole new list with no
        // per-item change information.
        adapter.notifyDataSetChanged()
    }

    fun setData(item: EventGroup?) {
        // On null, returns before touching any view, so the previous content stays on screen.
        item ?: return
        binding.moreView.setData(item.title)
        bindSummary(item.summary)
        adapter.setEvents(item.eventList, item.hasRank)
        adapter.notifyDataSetChanged()
    }
}
