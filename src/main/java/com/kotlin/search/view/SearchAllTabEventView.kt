/*
 * Pages through event search results in a ViewPager2 backed by a single EventSearchAdapter, with a
 * TabLayout attached to it only as a page indicator. setData pushes the events and the keyword
 * into the adapter and refreshes it. Callers can read or move the current page, and click
 * callbacks are forwarded to the adapter.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.kotlin.model.Event
import com.kotlin.search.adapter.EventSearchAdapter
import app.databinding.SearchAllTabEventBinding

class SearchAllTabEventView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SearchAllTabEventBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The adapter is created on its first access, which happens in init, and it starts with no
     * events and an empty keyword.
     */
    private val adapterLazy = lazy {
        EventSearchAdapter(emptyList(), "")
    }

    private val eventAdapter get() = adapterLazy.value

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        binding.eventViewPager.adapter = eventAdapter
        // This keeps one page on each side of the current page built while it is off-screen.
        binding.eventViewPager.offscreenPageLimit = 1

        TabLayoutMediator(binding.tabLayout, binding.eventViewPager) { tab, _ ->
            // Tabs only serve as page indicators
        }.attach()
    }

    val currentPosition: Int get() = binding.eventViewPager.currentItem
    val viewPager: ViewPager2 get() = binding.eventViewPager

    fun setCurrentPosition(value: Int) {
        // post defers the move until the queued work on the view's message queue has run, so the
        // pager can be laid out first. It jumps without animation and then selects the matching
        // tab; getTabAt returns null for a position that is out of range, and in that case no tab
        // is selected.
        post {
            binding.eventViewPager.setCurrentItem(value, false)
            binding.tabLayout.getTabAt(value)?.select()
        }
    }

    fun setData(list: List<Event>, keyword: String) {
        eventAdapter.setEvents(list)
        eventAdapter.setKeyword(keyword)
        // A full refresh happens here, after both the events and the keyword have been set.
        eventAdapter.notifyDataSetChanged()

        // The indicator is hidden for three or fewer events, so a list of 3 gives GONE and a list
        // of 4 gives VISIBLE.
        binding.tabLayout.visibility = if (list.size <= 3) GONE else VISIBLE
    }

    fun setOnClickEventListener(listener: ((View, Int) -> Unit)?) {
        // Passing null installs a wrapper that does nothing when an item is clicked.
        eventAdapter.setItemClickListener { v, i -> listener?.invoke(v, i) }
    }

}
