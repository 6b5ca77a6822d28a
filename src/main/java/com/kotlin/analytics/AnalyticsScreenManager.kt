/*
 * Calls a caller-supplied callback with the ViewPager's current page each time the lifecycle
 * resumes and each time a page is selected.
 */
package com.kotlin.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference

class AnalyticsScreenManager {

    /**
     * 탭형태일 경우 사용하면 됩니다.
     */
    companion object {
        fun initWithViewPager(lifecycle: Lifecycle, viewPager: ViewPager, screenCallFunc: (pos: Int) -> Unit) {
            // Held weakly so the lifecycle observer and page listener do not keep the ViewPager
            // alive; both skip the callback once it has been collected.
            val viewPagerWeakRef = WeakReference<ViewPager>(viewPager)

            lifecycle.addObserver(object : LifecycleObserver {

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun screenCall() {
                    viewPagerWeakRef.get()?.let { screenCallFunc(it.currentItem) }

                }
            })

            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

                override fun onPageSelected(position: Int) {
                    // Reads currentItem rather than position, so both paths report the page the
                    // same way.
                    viewPagerWeakRef.get()?.let { screenCallFunc(it.currentItem) }

                }
            })

        }
    }
}
