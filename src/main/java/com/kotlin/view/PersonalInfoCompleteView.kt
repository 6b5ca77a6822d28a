/*
 * Inflates a completion screen and forwards clicks on its go-home button to a callback the caller
 * supplies.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import com.valravo.sister.R
import com.valravo.sister.ViewIds

class PersonalInfoCompleteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.personal_info_complete_view, this, true)
    }

    /**
     * Each call replaces any click listener set before on the button.
     */
    fun setOnClickGoHomeListener(listener: () -> Unit) {
        findViewById<TextView>(ViewIds.goHomeBtn).setOnClickListener { listener.invoke() }
    }
}
