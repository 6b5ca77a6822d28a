/*
 * Decides when an item view counts as seen and records one event per page key in
 * ApplicationEventCollector. scanImpression skips keys that are already tracked. When the holder
 * is tracked and more than half the view is visible, it launches a job that waits delayMillis,
 * checks again, and only then adds the event and the key. Jobs are kept in the collector by page
 * key and removed when they complete. A later scan that finds the view hidden cancels the job, as
 * does stopTracking. In debuggable builds with the test toggle on, each outcome paints a colored
 * foreground over the view.
 */
package com.kotlin.impression

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.kotlin.enumeration.BuildType
import com.kotlin.eventcollector.ApplicationEventCollector
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.util.PrefsStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ImpressionScanner(
    private val scope: LifecycleCoroutineScope,
    private val applicationEventCollector: ApplicationEventCollector,
    private val delayMillis: Long = 1000
) {

    /**
     * The toggle is read from PrefsStore once, when the companion is first used, and every
     * assignment writes the new value back.
     */
    companion object TestToggle {
        var testEnabled: Boolean = PrefsStore.get("ImpressionTestEnabled", false)
            set(value) {
                field = value
                PrefsStore.set("ImpressionTestEnabled", value)
            }

        public fun toggleTestEnabled() {
            testEnabled = !testEnabled
        }
    }

    /**
     * Each result's color is drawn as a ColorDrawable foreground by applyOverlay. A null color
     * would clear the foreground.
     */
    enum class ImpressionResult(
        val color: Int?
    ) {
        IMPRESSED(Color.parseColor("#5500ff00")),
        IMAGE_NOT_LOADED(Color.parseColor("#55000000")),
        UNDER_50(Color.parseColor("#550000ff")),
        OVER_50(Color.parseColor("#55ff0000"))
    }

    /**
     * Only debuggable builds touch the foreground, so release builds keep whatever foreground the
     * layout set.
     */
    private fun clearForeground(view: View) {
        if (BuildType.isDebuggable()) {
            view.foreground = null
        }
    }

    private fun applyOverlay(view: View, result: ImpressionResult) {
        if (BuildType.isDebuggable()) {
            // With the toggle off, an overlay left from earlier is removed instead of staying on
            // screen.
            if (testEnabled) {
                view.foreground = result.color?.let { color ->
                    ColorDrawable(color)
                }
            } else if (view.foreground != null) {
                clearForeground(view)
            }
        }
    }

    /**
     * Returns true only for a tracked holder whose visible area is more than half the view's area.
     * For a 200x100 view (area 20000), a visible 200x60 rect (12000) passes. A visible 200x50 rect
     * (10000) fails and is painted UNDER_50. If no part is visible, the overlay is left unchanged
     * and the result is false.
     */
    private fun checkVisibility(trackable: ItemHolder, view: View): Boolean {
        if (trackable.isTracked) {

            val displayRect = Rect()
            if (view.getLocalVisibleRect(displayRect)) {
                val areaDisplayRect = displayRect.width() * displayRect.height()
                val areaView = view.width * view.height
                if (areaDisplayRect > areaView / 2f) {
                    applyOverlay(view, ImpressionResult.OVER_50)
                    return true
                } else {
                    applyOverlay(view, ImpressionResult.UNDER_50)
                }
            }
        } else {
            applyOverlay(view, ImpressionResult.IMAGE_NOT_LOADED)
        }

        return false
    }

    /**
     * A null key does nothing.
     */
    fun stopTracking(pKey: String?) {
        pKey?.let { applicationEventCollector.cancelJob(it) }
    }

    fun scanImpression(slotInfo: ApplicationEventSlotInfo) {
        val view: View = slotInfo.view
        val trackable: ItemHolder = slotInfo.itemHolder

        trackable.formatPageKey(
            slotInfo.pageKey,
            slotInfo.placementOrderInPage,
            slotInfo.itemOrderInPlacement
        )?.also { pageKey ->

            if (!applicationEventCollector.isTracked(pageKey)) {

                if (checkVisibility(trackable, view)) {
                    // 기존 track 작업 있다면 취소 작업 하지 않음.
                    val existingJob = applicationEventCollector.getJob(pageKey)
                    // A job that is still running for this key is left alone and no new event is
                    // built, so repeated scans during the wait do not restart the timer.
                    val isExistingJobRunning = existingJob?.isActive ?: false
                    if (isExistingJobRunning) {
                        return
                    }

                    // 전송 이벤트 만들기
                    val applicationEvent = trackable.makeEvent(
                        slotInfo.placementOrderInPage,
                        slotInfo.itemOrderInPlacement,
                        slotInfo.itemOrderInPage,
                        slotInfo.eventPlacement
                    )

                    // extra body field 만들기
                    val extraBodyFieldCreator = slotInfo.extraBodyFieldCreator
                    applicationEvent?.also { event ->
                        extraBodyFieldCreator?.invoke(event.body)
                    }

                    // If makeEvent returns null, no job is started and the key stays untracked.
                    if (applicationEvent != null) {
                        // job을 만들어서 job 리스트에 set
                        val job: Job = scope.launchWhenResumed {
                            // launchWhenResumed suspends the block while the lifecycle is below
                            // resumed, so the real wait can be longer than delayMillis.
                            delay(delayMillis)

                            // 1초후 다시 체크
                            if (isActive &&
                                checkVisibility(trackable, view)
                            ) {
                                // event 를 collector 에 add
                                applicationEventCollector.addEvent(applicationEvent)
                                // pageKey 를 collector 에 등록
                                applicationEventCollector.addTrackId(pageKey)
                                applyOverlay(view, ImpressionResult.IMPRESSED)
                            }
                        }

                        // Runs on both normal completion and cancellation, so getJob never returns
                        // a finished job for this key.
                        job.invokeOnCompletion {
                            // 취소가 되거나, 작업이 끝났을 때 해당 작업을 지워버린다.
                            applicationEventCollector.removeJob(pageKey)
                        }

                        // job 리스트에 job set
                        applicationEventCollector.putJob(pageKey, job)
                    }
                } else {
                    // A view that is not visible enough cancels the pending job. An impression
                    // therefore needs every scan during the wait to see more than half the view.
                    applicationEventCollector.cancelJob(pageKey)
                }
            } else {
                // Keys that are already tracked are only repainted; no event is sent again.
                applyOverlay(view, ImpressionResult.IMPRESSED)
            }
        } ?: run {
            // Reached only when formatPageKey returns null; the view's overlay is cleared and
            // nothing is tracked.
            clearForeground(view)
        }
    }
}
