package com.kotlin.extension.rxbinding

import android.view.MotionEvent
import android.view.View
import androidx.annotation.CheckResult
import app.mainthread.AlwaysTrue
import io.reactivex.Observable

/**
 * The only parameter indicated whether the motion event is consumed
 * @param handled override if the event has been consumed. true: consumed false: not consumed
 */
@CheckResult
fun View.onSingleTapUp(handled: (e: MotionEvent) -> Boolean = AlwaysTrue): Observable<MotionEvent> = TouchEventObservable(this, handled)
