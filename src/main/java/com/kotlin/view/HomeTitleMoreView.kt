/*
 * Draws a header row made of a title text and a right-arrow icon, and routes taps on it to one
 * listener. Until `setOnClickRightArrow` is called, tapping anywhere on the row simulates a tap on
 * the arrow. That call then replaces both click handlers: the arrow reports false, the rest of the
 * row reports true, and the arrow is hidden when no listener is given.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds

class HomeTitleMoreView : RelativeLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.home_title_more_view, this, true)
        setOnClickListener {
            // This is the default only. `bindRootClick` overwrites it once a listener is set.
            findViewById<ImageView>(ViewIds.rightArrow).performClick()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.home_title_more_view, this, true)
        setOnClickListener {
            findViewById<ImageView>(ViewIds.rightArrow).performClick()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.home_title_more_view, this, true)
        setOnClickListener {
            findViewById<ImageView>(ViewIds.rightArrow).performClick()
        }
    }

    fun setData(title: String?): Unit {
        findViewById<TextView>(ViewIds.titleText).text = title
    }

    private fun bindRootClick(listener: ((Boolean) -> Unit)?) {
        // This replaces the constructor's handler, so row taps no longer go through the arrow.
        // With a null listener, a row tap does nothing.
        setOnClickListener {
            listener?.invoke(true)
        }
    }

    fun setOnClickRightArrow(listener: ((Boolean) -> Unit)?) {
        findViewById<ImageView>(ViewIds.rightArrow)
            .setOnClickListener {
                // false marks a tap on the arrow itself, as opposed to true for a tap on the row.
                listener?.invoke(false)
            }
        findViewById<ImageView>(ViewIds.rightArrow).visibility =
            if (listener == null) View.GONE
            else View.VISIBLE
        bindRootClick(listener)
    }
}
