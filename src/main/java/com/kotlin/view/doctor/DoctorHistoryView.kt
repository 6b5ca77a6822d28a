/*
 * Shows a doctor's history text in an inflated layout. Each of the three constructors inflates the
 * same layout into this view, and setData fills its single text field.
 */
package com.kotlin.view.doctor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.valravo.sister.R
import com.kotlin.model.doctor.Doctor

class DoctorHistoryView : RelativeLayout {
    public constructor(context: Context?): super(context) {
        LayoutInflater.from(context).inflate(R.layout.doctor_history_view, this, true)
    }

    public constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.doctor_history_view, this, true)
    }

    public constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.doctor_history_view, this, true)
    }

    fun setData(doctor: Doctor?) {
        // A null doctor leaves the previously shown text untouched.
        if (doctor == null) {
            return
        }
        findViewById<TextView>(R.id.historyTxt).text = doctor.history
    }
}
