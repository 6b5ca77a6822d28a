/*
 * Acts as a NestedScrollView whose measured height is capped at a limit set from code or through
 * the app:heightLimit binding attribute.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

@BindingMethods(
    BindingMethod(
        type = HeightLimitNestedScrollView::class,
        attribute = "app:heightLimit",
        method = "heightLimit"
    )
)
class HeightLimitNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var heightLimit: Int? = null

    private fun applyHeightLimit(height: Int?) {
        val oldLimit = heightLimit
        heightLimit = height
        // Layout is requested only when the limit actually changes, so binding the same value
        // again costs no extra pass.
        if (oldLimit != height) requestLayout()
    }

    fun heightLimit(height: Int) {
        applyHeightLimit(height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        heightLimit?.also {
            // A null, zero or negative limit leaves the height as measured. For example, a limit
            // of 300 turns a 500-pixel measure into 300, while a 200-pixel measure stays 200, and
            // the width is kept.
            if (it > 0 && measuredHeight > it) {
                val newHeight = it
                setMeasuredDimension(measuredWidth, newHeight)
            }
        }
    }
}
