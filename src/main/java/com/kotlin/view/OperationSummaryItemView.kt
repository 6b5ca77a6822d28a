/*
 * Shows an operation title and its contents as a bordered card, with the contents fixed at an
 * exact number of lines. The shorter constructors chain to the three-argument one. That
 * constructor sets full-size layout params, the rounded gray border and 16dp padding on every
 * side, inflates the layout, and then fixes the contents at five lines. A container can read
 * getContentLineCount from each card and pass one shared value to setLineCount so that all cards
 * are the same height.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.DataSetter
import com.kotlin.model.search.OperationSummary
import com.kotlin.util.dpToPx

@StabilityInferred(parameters = 0)
class OperationSummaryItemView : ConstraintLayout, DataSetter<OperationSummary> {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        background = ContextCompat.getDrawable(context, R.drawable.rect_border_gray_radius8)
        dpToPx(16).also {
            setPadding(it, it, it, it)
        }
        LayoutInflater.from(context).inflate(R.layout.operation_summary_item_view, this, true)
        // setLineCount looks up the inflated TextView, so it must come after inflate.
        setLineCount(5)
    }

    /**
     * TextView reports 0 until its text layout has been built, for example before the first layout
     * pass.
     */
    fun getContentLineCount() = findViewById<TextView>(ViewIds.operationContentsTxt).lineCount

    fun setLineCount(value: Int) {
        findViewById<TextView>(ViewIds.operationContentsTxt).apply {
            // Equal min and max make the text exactly that many lines tall: short text is padded
            // with blank lines and long text is cut.
            minLines = value
            maxLines = value
        }
    }

    override fun setData(data: OperationSummary) {
        findViewById<TextView>(ViewIds.operationNameTxt).text = data.title
        findViewById<TextView>(ViewIds.operationContentsTxt).text = data.content
    }

    companion object
}
