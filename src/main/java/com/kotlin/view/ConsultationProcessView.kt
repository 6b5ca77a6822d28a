/*
 * Renders the four consultation steps: request, call, visit and operation. Each step has an image,
 * a label and a tappable area. setData takes the four images from the process's drawable array and
 * marks the labels selected up to the current stage. Taps report the step's fixed index to the
 * listener set through setOnItemClickListener.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.ConsultationProcess
import com.kotlin.listeners.OnItemClickListener

class ConsultationProcessView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private var itemClickListener: OnItemClickListener? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.consultation_process, this, true)
        findViewById<LinearLayout>(ViewIds.requestLayout).setOnClickListener {
            // The index properties are declared below this init block. They are still zero while
            // init runs, but these lambdas only read them on a click, after construction.
            itemClickListener?.onItemClick(requestIndex)
        }
        findViewById<LinearLayout>(ViewIds.callLayout).setOnClickListener {
            itemClickListener?.onItemClick(callIndex)
        }
        findViewById<LinearLayout>(ViewIds.visitLayout).setOnClickListener {
            itemClickListener?.onItemClick(visitIndex)
        }
        findViewById<LinearLayout>(ViewIds.operationLayout).setOnClickListener {
            itemClickListener?.onItemClick(operationIndex)
        }
    }

    private val requestIndex = 0
    private val callIndex = 1
    private val visitIndex = 2
    private val operationIndex = 3

    /**
     * Reads positions 0 to 3, so the array needs at least four entries.
     */
    private fun setProcessImages(indices: Array<Int>) {
        findViewById<ImageView>(ViewIds.requestImg).setImageResource(indices[requestIndex])
        findViewById<ImageView>(ViewIds.callImg).setImageResource(indices[callIndex])
        findViewById<ImageView>(ViewIds.visitImg).setImageResource(indices[visitIndex])
        findViewById<ImageView>(ViewIds.operationImg).setImageResource(indices[operationIndex])
    }

    private fun setRequestSelected(selected: Boolean) {
        findViewById<TextView>(ViewIds.requestTxt).isSelected = selected
    }

    private fun setCallSelected(selected: Boolean) {
        findViewById<TextView>(ViewIds.callTxt).isSelected = selected
    }

    private fun setVisitSelected(selected: Boolean) {
        findViewById<TextView>(ViewIds.visitTxt).isSelected = selected
    }

    private fun setOperationSelected(selected: Boolean) {
        findViewById<TextView>(ViewIds.operationTxt).isSelected = selected
    }

    fun setData(process: ConsultationProcess) {
        setProcessImages(process.drawableResIdArray)
        applyProcessState(process)
    }

    /**
     * Labels are selected cumulatively up to the current stage; for example, CALL selects request
     * and call. OPERATION and FINISH both select all four, and the exhaustive when must be
     * extended if a new stage is added.
     */
    private fun applyProcessState(process: ConsultationProcess) {
        val results = when(process) {
            ConsultationProcess.CONS_START -> arrayOf(true, false, false, false)
            ConsultationProcess.CALL -> arrayOf(true, true, false, false)
            ConsultationProcess.VISIT -> arrayOf(true, true, true, false)
            ConsultationProcess.OPERATION, ConsultationProcess.FINISH -> arrayOf(true, true, true, true)
        }
        setRequestSelected(results[requestIndex])
        setCallSelected(results[callIndex])
        setVisitSelected(results[visitIndex])
        setOperationSelected(results[operationIndex])
    }

    /**
     * Replaces any earlier listener, and until one is set, taps do nothing.
     */
    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
