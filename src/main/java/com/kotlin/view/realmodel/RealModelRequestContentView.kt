/*
 * Hosts a free-text request field with a live character counter. Touches on the input go through
 * onEditTextTouch, so a scrolling parent does not take the gesture while the field is focused.
 * contentChanges wraps the EditText's text-change stream and updates the counter as a side effect
 * of each emission before debouncing, so the counter only moves while something subscribes.
 * contentText reads the current value directly, without the stream.
 */
package com.kotlin.view.realmodel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.extension.getStringRes
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import com.jakewharton.rxbinding3.widget.textChanges
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
class RealModelRequestContentView(
    context: Context,
    attributeSet: AttributeSet,
) : FrameLayout(context, attributeSet) {
    /**
     * Used here only as the second number in the counter text.
     */
    private val maxLength = 500

    init {
        LayoutInflater.from(context).inflate(R.layout.realmodel_request_content, this, true)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        findViewById<EditText>(ViewIds.contentInput).setOnTouchListener { view, event ->
            onEditTextTouch(view, event)
        }
    }

    // While the input has focus, keeps the parent from intercepting its touch events
    private fun onEditTextTouch(view: View, event: MotionEvent): Boolean {
        if (this.findViewById<EditText>(ViewIds.contentInput).hasFocus()) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                // ACTION_SCROLL hands interception back to the parent and reports the event as
                // consumed; any other action returns false, so the EditText still handles it.
                MotionEvent.ACTION_SCROLL -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        return false
    }

    private fun createTextChangeTransformer(): ObservableTransformer<CharSequence, CharSequence> {
        return ObservableTransformer<CharSequence, CharSequence> { observable ->
            observable.map {
                // Runs inside map, so the counter refreshes on every change before debounce. For
                // example, 12 characters with maxLength 500 formats the counter string with the
                // arguments 12 and 500.
                findViewById<TextView>(ViewIds.contentCntTxt).text = it.length
                    .let {
                        String.Companion.format(getStringRes(R.string.character_count_format), it, maxLength)
                    }
                it
            }
        }
    }

    val contentText: String? get() {
        return findViewById<EditText>(ViewIds.contentInput).text?.toString()
    }

    /**
     * Each access builds a new observable. rxbinding's textChanges emits the current text on
     * subscribe, and debounce holds downstream delivery until 300 ms pass without a change, while
     * the counter above updates immediately.
     */
    val contentChanges: Observable<CharSequence> get() {
        return findViewById<EditText>(ViewIds.contentInput)
            .let { it.textChanges() }
            .compose(createTextChangeTransformer())
            .debounce(300L, TimeUnit.MILLISECONDS)
    }
}
