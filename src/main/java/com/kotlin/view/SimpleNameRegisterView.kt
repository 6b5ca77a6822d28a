/*
 * Shows one name inside a localized format string, sized to match the parent's width and to wrap
 * its content's height.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import java.util.Locale

class SimpleNameRegisterView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    init {
        LayoutInflater.from(context).inflate(R.layout.simple_name_view, this, true)
        // These params apply only while the parent adds this view without params of its own;
        // params passed to addView replace them.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    fun setData(data: String?) {
        data?.let {
            val nameTxt = findViewById<TextView>(ViewIds.simpleNameTxt)
            // The Korean locale fixes how the format renders its argument. A null name skips this
            // step and keeps the earlier text.
            nameTxt.text = String.format(Locale.KOREA, context.getString(R.string.enroll_type_format), it)
        }
    }
}
