/*
 * Shows a titled widget of events: the first event fills a single PageCardView, and the remaining
 * ones page horizontally in a ViewPager2 backed by EventPagerAdapter. Each constructor inflates
 * the same layout and wires the pager with the adapter, a page-change callback and a wide page
 * transform. Item clicks are reported as indices into the full event list, so callers can use one
 * index space for both the card and the pager.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.DataSetter
import com.kotlin.event.normal.ui.adapter.EventPagerAdapter
import com.kotlin.localmodel.ParsedWidget
import com.kotlin.model.Event
import home.binding.applyWidePageTransform
import app.ui.callbacks.WeakPageChangeListener

class EventListItemView : RelativeLayout, DataSetter<ParsedWidget<Event>> {

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.event_list_item, this, true)
        // The lazy adapter is created on first use here, so the pager holds the same instance that
        // showCards later fills.
        findViewById<ViewPager2>(ViewIds.viewPager).adapter = adapter
        // Keeps one page on each side of the current one laid out.
        findViewById<ViewPager2>(ViewIds.viewPager).offscreenPageLimit = 1
        findViewById<ViewPager2>(ViewIds.viewPager).registerOnPageChangeCallback(pageChangeCallback)
        findViewById<ViewPager2>(ViewIds.viewPager).applyWidePageTransform()
    }


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.event_list_item, this, true)
        findViewById<ViewPager2>(ViewIds.viewPager).adapter = adapter
        findViewById<ViewPager2>(ViewIds.viewPager).offscreenPageLimit = 1
        findViewById<ViewPager2>(ViewIds.viewPager).registerOnPageChangeCallback(pageChangeCallback)
        findViewById<ViewPager2>(ViewIds.viewPager).applyWidePageTransform()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.event_list_item, this, true)
        findViewById<ViewPager2>(ViewIds.viewPager).adapter = adapter
        findViewById<ViewPager2>(ViewIds.viewPager).offscreenPageLimit = 1
        findViewById<ViewPager2>(ViewIds.viewPager).registerOnPageChangeCallback(pageChangeCallback)
        findViewById<ViewPager2>(ViewIds.viewPager).applyWidePageTransform()
    }

    private val adapter by lazy { EventPagerAdapter() }
    private val pageChangeCallback by lazy { WeakPageChangeListener() }

    private fun showCards(eventList: ArrayList<Event>) {
        // An empty list changes neither the card nor the pager; otherwise index 0 fills the card
        // view and the rest feed the pager.
        if (eventList.isEmpty()) return
        eventList[0].also {
            findViewById<PageCardView>(ViewIds.cardItemView).setData(it)
        }

        // subList is a view over the copy made in setData; with three events, the card gets index
        // 0 and the pager gets indices 1 and 2.
        val list = eventList.subList(1, eventList.size)
        adapter.replaceEvents(list)
    }

    private fun showTitle(title: String?) {
        findViewById<HomeTitleMoreView>(ViewIds.titleMoreView).setData(title)
    }

    fun setOnClickTitleMoreListener(listener: (Boolean) -> Unit) {
        findViewById<HomeTitleMoreView>(ViewIds.titleMoreView).setOnClickRightArrow(listener)
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        findViewById<PageCardView>(ViewIds.cardItemView).setOnClickListener {
            // The card always reports index 0.
            listener(0)
        }

        // Pager positions are shifted by one to match the full list, so pager item 0 reports 1.
        // Each call replaces the adapter's previous listener.
        adapter.listener = { index, _ ->
            listener(index + 1)
        }
    }

    override fun setData(data: ParsedWidget<Event>?) {
        showTitle(data?.title)
        // A null widget gives a null title and an empty list. Copying into a new ArrayList means
        // the subList above views this copy rather than the widget's own list.
        showCards(ArrayList(data?.parsedCardList ?: listOf()))
    }
}
