/*
 * Tracks item impressions in a RecyclerView tied to a lifecycle owner, feeding slot infos to an
 * ImpressionScanner that is built on the same ApplicationEventCollector that recordEvent feeds.
 * setUpWith hooks scroll, child attach/detach and lifecycle callbacks, and starts a rescan loop
 * while resumed. Attached SlotSource holders get their slots scanned. View-pager and nested-list
 * holders instead get their own page or scroll trackers, kept in two maps keyed by the inner view.
 * Pausing stops tracking every visible slot's event name, and resuming rescans them.
 */
package com.kotlin.impression

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.eventcollector.ApplicationEventCollector
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.ItemHolder

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * When disabled is true, recordEvent and setUpWith return at once, so no listeners or polling are
 * installed; flush still reaches the collector.
 */
class ImpressionScannerForRecycler(private val lifecycleOwner: LifecycleOwner, private val disabled: Boolean = false) {
    private val lifecycleScope = lifecycleOwner.lifecycleScope

    /**
     * Scroll listeners added to nested lists on attach, kept so detach can remove the same
     * instance; re-attaching the same list overwrites its entry.
     */
    private val scrollTrackers = HashMap<RecyclerView, ScrollTracker>()

    /**
     * Page callbacks registered on view pagers, kept so detach can unregister the same instance.
     */
    private val pageTrackers = HashMap<ViewPager2, PageChangeTracker>()

    private val eventCollector = ApplicationEventCollector(lifecycleOwner)

    private val impressionTracker = ImpressionScanner(lifecycleScope, eventCollector)

    /**
     * A single listener instance shared by every list passed to setUpWith; each scroll rescans all
     * visible children of that list.
     */
    private val scrollTrigger = ScrollTrigger()

    fun recordEvent(event: ApplicationEvent?) {
        if (disabled) return
        if (event != null) eventCollector.addEvent(event)
    }

    /**
     * Only delegates to the collector's pause and does not check disabled.
     */
    fun flush() {
        eventCollector.pause()
    }

    fun setUpWith(recyclerView: RecyclerView) {
        if (disabled) return

        recyclerView.addOnScrollListener(scrollTrigger)
        recyclerView.addOnChildAttachStateChangeListener(AttachStateListener())
        // The provider always returns this list, so the observer always takes its RecyclerView
        // branch here.
        lifecycleOwner.lifecycle.addObserver(ImpressionScannerLifecycleObserver{recyclerView})

        // Rescan periodically while resumed, polling less often as time goes on
        lifecycleOwner.lifecycleScope.launchWhenResumed {
            // With times counting rescans, the first 21 each wait 500 ms (about 10.5 s in all),
            // the next 180 wait 1 s (3 minutes), and all later ones wait 2 s; launchWhenResumed
            // suspends the loop whenever the owner is not resumed.
            var times = 0
            while (isActive) {
                if(times <= 20) {
                    delay(500)
                } else if(times <= 200) {
                    delay(1000)
                } else {
                    delay(2000)
                }
                startImpressions(recyclerView)
                times++
            }
        }
    }

    private inner class AttachStateListener : RecyclerView.OnChildAttachStateChangeListener {
        /**
         * Called once with null and then once per slot info. The null call is the one that
         * registers a page or scroll tracker for view-pager and nested-list holders, and their
         * per-slot calls return early, so those slots are scanned only by the tracker or by a full
         * rescan. Other holders ignore the null call and scan each slot.
         */
        private fun trackOnAttach(holder: RecyclerView.ViewHolder, e: ApplicationEventSlotInfo?) {
            if(holder is ViewPagerSlotSource) {
                if (e != null) return
                val viewPager = holder.getViewPager()
                val tracker = PageChangeTracker(holder)
                viewPager.registerOnPageChangeCallback(tracker)
                pageTrackers[viewPager] = tracker
            } else if(holder is NestedRecyclerHolder) {
                if (e != null) return
                val recyclerView = holder.recyclerView
                val tracker = ScrollTracker(holder)
                recyclerView.addOnScrollListener(tracker)
                scrollTrackers[recyclerView] = tracker
            } else if(e != null) {
                impressionTracker.scanImpression(e)
            }
        }

        /**
         * Mirrors trackOnAttach, but container holders unregister the stored tracker on every
         * call, the per-slot ones included, and leave the map entry in place; other holders stop
         * tracking each slot's event name.
         */
        private fun trackOnDetach(holder: RecyclerView.ViewHolder, e: ApplicationEventSlotInfo?) {
            if(holder is ViewPagerSlotSource) {
                val viewPager = holder.getViewPager()
                pageTrackers[viewPager]?.let(viewPager::unregisterOnPageChangeCallback)
            } else if(holder is NestedRecyclerHolder) {
                val recyclerView = holder.recyclerView
                scrollTrackers[recyclerView]?.let(recyclerView::removeOnScrollListener)
            } else if(e != null) {
                impressionTracker.stopTracking(e.itemHolder.eventName)
            }
        }

        override fun onChildViewAttachedToWindow(view: View) {
            (view.parent as? RecyclerView)?.let { recyclerView ->
                val holder = recyclerView.getChildViewHolder(view)
                // Holders that are not SlotSource are ignored here and on detach alike.
                if (holder is SlotSource) {
                    trackOnAttach(holder, null)
                    holder.getSlotInfos().forEach {
                        trackOnAttach(holder, it)
                    }
                }
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            (view.parent as? RecyclerView)?.let { recyclerView ->
                val holder = recyclerView.getChildViewHolder(view)
                if (holder is SlotSource) {
                    trackOnDetach(holder, null)
                    holder.getSlotInfos().forEach {
                        trackOnDetach(holder, it)
                    }
                }
            }
        }
    }

    private inner class ScrollTracker(private val container: SlotSource) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Any scroll of the inner list rescans every slot of the holding item, not only the
            // ones that moved.
            container.getSlotInfos().forEach {
                impressionTracker.scanImpression(it)
            }
        }
    }

    private inner class ScrollTrigger : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            startImpressions(recyclerView)
        }
    }

    private inner class PageChangeTracker(private val container: SlotSource) : ViewPager2.OnPageChangeCallback() {
        /**
         * Fires on every scroll frame while paging, so the slots are rescanned repeatedly during
         * one swipe.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            container.getSlotInfos().forEach {
                impressionTracker.scanImpression(it)
            }
        }
    }

    /**
     * targetProvider is read on each event, and a null result skips that event. RecyclerView
     * targets are handled through their view holders, and other groups through their direct child
     * views.
     */
    inner class ImpressionScannerLifecycleObserver(private val targetProvider: () -> ViewGroup?) : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            val targetView = targetProvider();
            if (targetView is RecyclerView) {
                endImpressions(targetView)
            } else if (targetView != null) {
                endImpressionsForGroup(targetView)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            val targetView = targetProvider();
            if (targetView is RecyclerView) {
                startImpressions(targetView)
            } else if (targetView != null) {
                startImpressionsForGroup(targetView)
            }
        }
    }

    private fun endImpressions(recyclerView: RecyclerView) {
        (0 until recyclerView.childCount).mapNotNull {
            // Only children attached at this moment are visited; items that were already detached
            // were handled by the attach-state listener.
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(it))
            // An ItemHolder is stopped by its own event name; otherwise each slot's item-holder
            // event name is used, and null names are skipped.
            if (holder is ItemHolder) {
                holder.eventName?.let(impressionTracker::stopTracking)
            } else {
                (holder as? SlotSource)?.let {
                    it.getSlotInfos().mapNotNull {
                        it.itemHolder.eventName?.let(impressionTracker::stopTracking)
                    }
                }
            }
        }
    }

    private fun endImpressionsForGroup(container: ViewGroup) {
        (0 until container.childCount).mapNotNull {
            // Here the child views themselves, not view holders, must implement ItemHolder to be
            // stopped.
            val child = container.getChildAt(it)
            (child as? ItemHolder)?.eventName?.let(impressionTracker::stopTracking)
        }
    }

    private fun startImpressions(recyclerView: RecyclerView) {
        (0 until recyclerView.childCount).mapNotNull {
            // Every SlotSource holder is scanned here, nested-list holders included, even though
            // attach handling leaves their slots to the scroll tracker.
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(it))
            (holder as? SlotSource)?.getSlotInfos()?.forEach(impressionTracker::scanImpression)
        }
    }

    private fun startImpressionsForGroup(container: ViewGroup) {
        (0 until container.childCount).mapNotNull {
            // Child views must implement SlotSource themselves; children that do not are skipped.
            val child = container.getChildAt(it)
            (child as? SlotSource)?.let { (child as? SlotSource)?.getSlotInfos()?.forEach(impressionTracker::scanImpression) }
        }
    }
}
