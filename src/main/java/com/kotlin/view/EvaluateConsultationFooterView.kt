/*
 * Footer holding the button that posts an evaluation. setBtnName switches its label between modify
 * and register, and setBtnEnabled records whether posting is ready. Its only constructor takes an
 * AttributeSet.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout

import com.valravo.sister.R
import com.valravo.sister.ViewIds

class EvaluateConsultationFooterView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private val postEvaluateBtn: Button
        get() = findViewById(ViewIds.postEvaluateBtn)

    init {
        LayoutInflater.from(context).inflate(R.layout.evaluate_surgical_consultation_footer, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        postEvaluateBtn.run {
            // The button starts in the not-ready state.
            setBtnEnabled(false)
        }
    }

    fun setBtnName(isModify: Boolean) {
        postEvaluateBtn.run {
            setText(if (isModify)
                R.string.evaluate_consultation_footer_modify_btn
            else
                R.string.evaluate_consultation_footer_register_btn)
        }
    }

    fun setBtnEnabled(enabled: Boolean) {
        postEvaluateBtn.run {
            // Readiness is stored as the selected state rather than through isEnabled, so the
            // button stays clickable in both states.
            isSelected = enabled
        }
    }
}
