/*
 * A section header that shows a title and an optional see-all indicator, and can make the whole
 * header clickable.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.R
import com.valravo.sister.ViewIds

class TitleWithMoreView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.title_with_more_view, this, true)
    }


    fun setData(title: String?, seeAll: Boolean, listener: OnClickListener?) {
        findViewById<TextView>(ViewIds.titleText).text = title
        // The listener is attached to the entire view, not only the indicator. A null listener
        // keeps any previously set one instead of clearing it.
        listener?.let { setOnClickListener(it) }
        // INVISIBLE hides the indicator but keeps its space in the layout.
        findViewById<ImageView>(ViewIds.seeAll).visibility = if (seeAll) View.VISIBLE else View.INVISIBLE
    }
}
