/*
 * Adds timed page advancing to a view that holds a ViewPager. Implementers supply a disposable
 * slot, the pager and a page count, and startAutoRolling subscribes a timer whose ticks move the
 * pager one page forward, wrapping at the end. The shared disposable both blocks a second timer
 * and is what stopAutoRolling disposes. Touch handling stops rolling on press or drag, and
 * restarts it afterwards only if an earlier timer exists and is disposed.
 */
package com.kotlin.banner

import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import logging.Logger2
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import ui.view.CountView

interface AutoRollable {
    var disposable: Disposable?
    val viewPager: ViewPager
    val countAdapter: CountView

    fun resumeAutoRolling() {
        startAutoRolling()
    }

    fun pauseAutoRolling() {
        stopAutoRolling()
    }

    /**
     * default : false
     */
    fun handleTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> stopAutoRolling()
            else ->
                disposable?.let {
                    if (it.isDisposed)
                        startAutoRolling()
                }
        }
        // Returning false leaves the event unconsumed, so a touch listener built on this still
        // lets the pager handle swipes.
        return false
    }

    fun startAutoRolling(timeObservable: Observable<Long> = Observable.interval(3L, TimeUnit.SECONDS)) {
        // Only subscribes when no live timer exists, so repeated calls never stack timers.
        if (disposable == null || disposable!!.isDisposed) {
            Logger2.debug("start auto rolling")
            disposable = timeObservable.observeOn(AndroidSchedulers.mainThread())
                                       .subscribe({
                                           // move to the next page, wrapping around to the first one
                                           val nextPage = (viewPager.currentItem + 1) % countAdapter.getCount()
                                           viewPager.setCurrentItem(nextPage, true)
                                       }, {
                                           // An error ends rolling; it resumes only through a
                                           // later start call or a touch release.
                                           stopAutoRolling()
                                           Logger2.exception(it)
                                       })
        }
    }

    fun stopAutoRolling() {
        // The disposable is disposed but kept, not set to null, so handleTouch can see isDisposed
        // and restart rolling.
        if (disposable != null && !disposable!!.isDisposed) {
            Logger2.debug("stop auto rolling")
            disposable!!.dispose()
        }
    }

    fun setAutoRollingEnabled(enabled: Boolean) {
        if (enabled) startAutoRolling()
        else stopAutoRolling()
    }
}
