/*
 * Shows the single step image for a consultation stage, taking the drawable from the
 * ConsultationProcess value passed to setData.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.ConsultationProcess

class ConsultationProcessImgView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    init {
       LayoutInflater.from(context).inflate(R.layout.consultation_process_img, this, true)
    }

    private fun setStepImage(resId: Int) {
        findViewById<ImageView>(ViewIds.stepImg).setImageResource(resId)
    }

    fun setData(process: ConsultationProcess) {
        setStepImage(process.drawableResId)
    }
}
