/*
 * Holds an evaluation text field together with a counter that shows the length of its current
 * text. On creation it inflates the layout, sets a ParentInterceptTouchListener on the field and
 * subscribes to the field's text changes. Each change rewrites the counter through
 * updateLengthText. setWriteEvaluation puts text into the field, and that same subscription then
 * updates the counter, so no separate counter call is needed.
 */
package com.kotlin.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.EvalWriteEvaluation
import io.reactivex.Observable
import com.jakewharton.rxbinding3.widget.textChanges
import app.animation.ParentInterceptTouchListener

class EvaluateConsultationWriteView(context: Context) : FrameLayout(context) {
    /**
     * ------------------------------------------------------------------------
     * @ Methods for initializing
     * ------------------------------------------------------------------------
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.evaluate_surgical_consultation_write, this, true)
        bindData()
    }

    /**
     * ------------------------------------------------------------------------
     * @ Methods for controlling screen elements
     * ------------------------------------------------------------------------
     */
    private fun bindData() {
        // The touch listener is set on the input field itself and not on this view.
        findViewById<EditText>(ViewIds.evaluationInput).setOnTouchListener(ParentInterceptTouchListener())
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so the
        // counter is filled before the user types anything.
        findViewById<EditText>(ViewIds.evaluationInput).textChanges().apply {
            this.observeTextChanges()
        }
    }

    private fun updateLengthText(length: Int) {
        // The length is put into the min_0_max_5000_length_format string; a 120-character text
        // passes 120.
        findViewById<TextView>(ViewIds.evaluationLengthTxt).text = context.getString(R.string.min_0_max_5000_length_format, length)
    }

    private fun Observable<CharSequence>.observeTextChanges() {
        subscribe {
            updateLengthText(it.length)
        }
    }

    /**
     * ------------------------------------------------------------------------
     * @ Methods for getter, setter
     * ------------------------------------------------------------------------
     */
    fun setWriteEvaluation(writeEvaluation: EvalWriteEvaluation) {
        // setText fires textChanges, so the counter follows the loaded text, for example 42 for a
        // 42-character evaluation.
        findViewById<EditText>(ViewIds.evaluationInput).setText(writeEvaluation.evaluation)
    }
}
