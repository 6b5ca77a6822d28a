/*
 * Keeps a TabLayout and a ViewPager2 in step while one run of consecutive pages shares a single
 * tab. TabPositionMapper converts between page positions and tab indexes. attach wires page
 * callbacks, tab taps and, optionally, adapter changes to that mapping, then builds the tabs.
 * Programmatic tab selections detach TabSelectionListener around the call so they are not sent
 * back to the pager.
 */
package com.kotlin.search.util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.WeakReference

/**
 * updateOnDataChange decides whether adapter changes rebuild the tabs; smoothScroll is passed to
 * setCurrentItem on tab taps.
 */
class TabMediator(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2,
    private val updateOnDataChange: Boolean = true,
    private val smoothScroll: Boolean = true,
    private val tabConfigStrategy: TabLayoutMediator.TabConfigurationStrategy,
) {
    /**
     * @param [start] Adapter position of the first page that is grouped under a single tab
     * @param [length] The amount of pages, beginning at the start position, that share that tab
     */
    class TabPositionMapper(val start: Int, private val length: Int) {
        /**
         * Maps a page position to its tab index: every page in the run maps to start and later
         * pages move down by length - 1, so with start 2 and length 3, pages 0..6 give tabs 0, 1,
         * 2, 2, 2, 3, 4.
         */
        fun toViewPosition(position: Int): Int {
            return when {
                position < start -> position
                position >= start + length -> position - length + 1
                else -> start
            }
        }

        /**
         * Inverse mapping: the shared tab opens the run's first page, so with start 2 and length
         * 3, tab 2 gives page 2 and tab 3 gives page 5.
         */
        fun toTabPosition(position: Int): Int {
            return when {
                position > start -> position + length - 1
                position >= start -> start
                else -> position
            }
        }

        fun containsPosition(position: Int): Boolean {
            return start <= position && position < start + length
        }

        /**
         * True while a scroll stays between two pages of the run, where the shared tab must not
         * move; with start 2 and length 3, page 3 at offset 0.4 counts, while page 4 at offset 0.4
         * heads to page 5, which has its own tab.
         */
        fun isInTransition(position: Int, positionOffset: Float): Boolean {
            if (!containsPosition(position)) {
                return false
            }
            return if (positionOffset > 0) {
                position < start + length - 1
            } else {
                positionOffset < 0 && position > start
            }
        }
    }

    /**
     * Assigned first in attach, before the listeners that read it are created.
     */
    private lateinit var parentChildrenPosition: TabPositionMapper

    private lateinit var pageChangeListener: PageChangeListener
    private lateinit var tabSelectionListener: TabSelectionListener

    private lateinit var adapterObserver: RecyclerView.AdapterDataObserver

    private var attached: Boolean = false
    /**
     * Captured once in attach; before that it is null and populateTabs only clears the tabs.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    /**
     * @param [parentChildrenPosition] This indicates the [TabPositionMapper.start] position of the
     * tab layout items.
     */
    fun attach(parentChildrenPosition: TabPositionMapper) {
        this.parentChildrenPosition = parentChildrenPosition
        // A second attach throws IllegalStateException through error().
        if (attached) {
            error("TabLayoutMediator is already attached")
        }
        adapter = viewPager.adapter
        // Throws IllegalStateException when the pager has no adapter yet, leaving attached false.
        val adapter = checkNotNull(this.adapter) {
            "TabLayoutMediator attached before ViewPager2 has an " +
                "adapter"
        }
        attached = true

        // Add our custom OnPageChangeCallback to the ViewPager
        pageChangeListener = PageChangeListener(tabLayout)
        viewPager.registerOnPageChangeCallback(pageChangeListener)

        // Now we'll add a tab selected listener to set ViewPager's current item
        tabSelectionListener = TabSelectionListener(viewPager, smoothScroll)
        tabLayout.addOnTabSelectedListener(tabSelectionListener)

        // Now we'll populate ourselves from the pager adapter, adding an observer if
        // updateOnDataChange is enabled
        if (updateOnDataChange) {
            // Register our observer on the new adapter
            adapterObserver = AdapterChangeObserver()
            // Registered only when updateOnDataChange is true; otherwise adapterObserver stays
            // uninitialized.
            adapter.registerAdapterDataObserver(adapterObserver)
        }

        // Must follow the listener setup, because populateTabs removes and re-adds
        // tabSelectionListener, a lateinit.
        populateTabs()

        // Now update the scroll position to match the ViewPager's current item
        tabLayout.setScrollPosition(
            viewPager.currentItem,
            0f,
            true,
        )
    }

    fun isAttached(): Boolean {
        return attached
    }

    /**
     * Rebuilds every tab from scratch, one per page outside the run plus one for the whole run;
     * with 7 pages, start 2 and length 3, tabs come from pages 0, 1, 2, 5 and 6.
     */
    fun populateTabs() {
        tabLayout.removeAllTabs()

        if (adapter != null) {
            val adapterCount = adapter!!.itemCount
            if (adapterCount > 0) {
                for (i in 0 until adapterCount) {
                    if (parentChildrenPosition.start == i) {
                        val tab = tabLayout.newTab()
                        tabConfigStrategy.onConfigureTab(
                            /* tab = */ tab,
                            /* position = */
                            parentChildrenPosition.toViewPosition(i),
                        )
                        tabLayout.addTab(tab, /* setSelected = */ false)
                    } else if (parentChildrenPosition.containsPosition(i)) {
                        continue
                    } else {
                        // Later pages reach the strategy by page position, so in that example the
                        // fourth tab is configured with 5.
                        val tab = tabLayout.newTab()
                        tabConfigStrategy.onConfigureTab(
                            /* tab = */ tab,
                            /* position = */ i,
                        ) // Here our position is not modified by the mapper
                        tabLayout.addTab(tab, /* setSelected = */ false)
                    }
                }
            }

            if (adapterCount > 0) {
                val lastItem = tabLayout.tabCount - 1
                // The page index is mapped to a tab and then clamped to the last tab index.
                val currentItem: Int =
                    parentChildrenPosition.toViewPosition(viewPager.currentItem).coerceAtMost(lastItem)
                // Selects only on a mismatch, with the listener removed so this selection does not
                // call setCurrentItem back.
                if (currentItem != tabLayout.selectedTabPosition) {
                    tabLayout.removeOnTabSelectedListener(tabSelectionListener)
                    tabLayout.selectTab(
                        tabLayout.getTabAt(currentItem),
                    )
                    tabLayout.addOnTabSelectedListener(tabSelectionListener)
                }
            }
        }
    }

    /**
     * Mirrors pager scrolling and selection onto the tabs, holding the TabLayout weakly and
     * keeping the last two scroll states to tell a drag from a setCurrentItem call.
     */
    inner class PageChangeListener(tabLayout: TabLayout) :
        ViewPager2.OnPageChangeCallback() {
        private val tabLayoutRef: WeakReference<TabLayout?>
        private var previousScrollState = 0
        private var scrollState = 0

        init {
            tabLayoutRef = WeakReference(tabLayout)
            reset()
        }

        override fun onPageScrollStateChanged(state: Int) {
            previousScrollState = scrollState
            scrollState = state
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            val tabLayout = tabLayoutRef.get()

            if (tabLayout != null) {
                // Only update the text selection if we're not settling, or we are settling after
                // being dragged
                val updateText =
                    scrollState != ViewPager2.SCROLL_STATE_SETTLING ||
                            previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING
                // Update the indicator if we're not settling after being idle. This is caused
                // from a setCurrentItem() call and will be handled by an animation from
                // onPageSelected() instead.
                val updateIndicator = !(scrollState == ViewPager2.SCROLL_STATE_SETTLING &&
                        previousScrollState == ViewPager2.SCROLL_STATE_IDLE)

                // Skip scrolling while moving between pages that share one tab, and when there
                // is no offset
                if (parentChildrenPosition.isInTransition(position, positionOffset).not() &&
                    positionOffset != 0f
                ) {
                    // The mapped tab index is the scroll base, so page 4 at offset 0.5 with start
                    // 2 and length 3 slides the indicator halfway from tab 2 to tab 3.
                    tabLayout.setScrollPosition(
                        parentChildrenPosition.toViewPosition(position),
                        positionOffset,
                        updateText,
                        updateIndicator,
                    )
                }
            }
        }

        override fun onPageSelected(position: Int) {
            val tabLayout = tabLayoutRef.get()
            // Skips pages that map to the already selected tab, such as moves inside the run.
            if (tabLayout != null && tabLayout.selectedTabPosition != parentChildrenPosition.toViewPosition(
                    position,
                )
            ) {
                // The indicator jumps here only when idle or settling straight from idle, the case
                // onPageScrolled leaves to this method.
                val updateIndicator = scrollState == ViewPager2.SCROLL_STATE_IDLE ||
                        scrollState == ViewPager2.SCROLL_STATE_SETTLING &&
                        previousScrollState == ViewPager2.SCROLL_STATE_IDLE
                // Without this, selecting the shared tab would send the pager back to the run's
                // first page.
                tabLayout.removeOnTabSelectedListener(tabSelectionListener)
                tabLayout.selectTab(
                    tabLayout.getTabAt(
                        parentChildrenPosition.toViewPosition(
                            position,
                        ),
                    ),
                    updateIndicator,
                )
                tabLayout.addOnTabSelectedListener(tabSelectionListener)
            }
        }

        fun reset() {
            scrollState = ViewPager2.SCROLL_STATE_IDLE
            previousScrollState = scrollState
        }
    }

    inner class TabSelectionListener(
        private val viewPager: ViewPager2,
        private val smoothScroll: Boolean,
    ) : TabLayout.OnTabSelectedListener {
        /**
         * The shared tab always opens the run's first page; reselection is ignored, so tapping it
         * while on a later page of the run leaves the pager there.
         */
        override fun onTabSelected(tab: TabLayout.Tab) {
            viewPager.setCurrentItem(parentChildrenPosition.toTabPosition(tab.position), smoothScroll)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // No-op
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // No-op
        }
    }

    /**
     * Every change, whatever its range, rebuilds all tabs.
     */
    inner class AdapterChangeObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            populateTabs()
        }

        override fun onItemRangeChanged(
            positionStart: Int,
            itemCount: Int,
        ) {
            populateTabs()
        }

        override fun onItemRangeChanged(
            positionStart: Int,
            itemCount: Int,
            payload: Any?,
        ) {
            populateTabs()
        }

        override fun onItemRangeInserted(
            positionStart: Int,
            itemCount: Int,
        ) {
            populateTabs()
        }

        override fun onItemRangeRemoved(
            positionStart: Int,
            itemCount: Int,
        ) {
            populateTabs()
        }

        override fun onItemRangeMoved(
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int,
        ) {
            populateTabs()
        }
    }
}
