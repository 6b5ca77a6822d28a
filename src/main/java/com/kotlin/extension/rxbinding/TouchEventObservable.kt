/*
 * Turns single taps on a view into an RxJava stream of MotionEvents. Subscribing installs a
 * TouchDisposable as the view's touch listener, and it feeds events into a GestureDetector. On a
 * single tap up, the detector emits the event and asks the predicate whether it was consumed.
 * Disposing clears the touch listener.
 */
package com.kotlin.extension.rxbinding

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.mainthread.MainThreadChecker
import io.reactivex.android.MainThreadDisposable
import io.reactivex.Observable
import io.reactivex.Observer

internal class TouchEventObservable(
    private val view: View,
    private val handledPredicate: (e: MotionEvent) -> Boolean,
) : Observable<MotionEvent>() {

    override fun subscribeActual(observer: Observer<in MotionEvent>) {
        // Off the main thread, subscription stops here and no touch listener is installed.
        if (!MainThreadChecker.checkMainThread(observer)) {
            return
        }
        val listener = TouchDisposable(view, handledPredicate, observer)
        observer.onSubscribe(listener)
        view.setOnTouchListener(listener)
    }

    private class TouchDisposable(
        private val view: View,
        private val handled: (e: MotionEvent) -> Boolean,
        private val observer: Observer<in MotionEvent>,
    ) : MainThreadDisposable(),
        View.OnTouchListener {

        private val gestureDetector: GestureDetector

        init {
            gestureDetector = GestureDetector(view.context, GestureCallbackListener(onSingleTapUpHandler = { e ->
                return@GestureCallbackListener if (e != null) {
                    observer.onNext(e)
                    handled(e)
                } else {
                    false
                }
            }))
        }

        override fun onDispose() {
            view.setOnTouchListener(null)
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (!isDisposed) {
                try {
                    // A down event on a non-clickable view is claimed even though onDown reports
                    // false, so the view still receives the following up event that completes the
                    // tap.
                    return gestureDetector.onTouchEvent(event) ||
                        (event.actionMasked == MotionEvent.ACTION_DOWN && !v.isClickable && !v.isLongClickable)
                } catch (e: Exception) {
                    // If the predicate or observer throws, the stream ends with an error and the
                    // listener is removed, and the event is reported unconsumed.
                    observer.onError(e)
                    dispose()
                }
            }
            return false
        }

    }
}
