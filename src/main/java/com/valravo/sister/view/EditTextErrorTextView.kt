/*
 * A TextView that displays an error message on demand and hides itself again. showError sets the
 * text and shows it, and the companion setErrorVisible lets outside code such as a text watcher
 * reach the same private visibility logic.
 */
package com.valravo.sister.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class EditTextErrorTextView : TextView {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun showError(errorMsg: String) {
        text = errorMsg
        updateVisibility(true)
    }

    /**
     * Visibility is written only when it changes. Hiding uses GONE so the hidden error takes no
     * space, and an INVISIBLE view is left as it is.
     */
    private fun updateVisibility(isVisible: Boolean) {
        when {
            isVisible && visibility != View.VISIBLE -> visibility = View.VISIBLE
            !isVisible && visibility == View.VISIBLE -> visibility = View.GONE
        }
    }

    companion object {
        fun setErrorVisible(view: EditTextErrorTextView, isVisible: Boolean) {
            view.updateVisibility(isVisible)
        }
    }
}
