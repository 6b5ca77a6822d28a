/*
 * Draws a page indicator as a rounded bar: a full-width background track with a highlighted
 * segment whose width is the view width divided by the page count. setupWithViewPager sets the
 * page count from the pager's adapter. It also registers a listener that moves the segment on each
 * page selection. Until it is called, pageCount is 0 and nothing is drawn.
 */
package com.kotlin.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.valravo.sister.R
import com.valravo.sister.R.styleable as Styleables
import com.kotlin.util.ScreenUtil
import ui.view.CountView

class LineIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, Styleables.LineIndicator,
            defStyleAttr, 0
        )

        typedArray.recycle()
    }

    private var pageCount = 0
    private var currentPosition = 0

    private val cornerRadius = ScreenUtil.dpToPx(1)
    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.light_gray_20)
    }
    private val indicatorPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.light_gray)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With zero or one page nothing is drawn, not even the background track.
        if (pageCount <= 1) {
            return
        }

        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            backgroundPaint
        )

        // Integer division: a width of 100 with 3 pages gives segments of 33, so page 2 spans 66
        // to 99.
        val indicatorWidth = width / pageCount
        val startX = (currentPosition * indicatorWidth).toFloat()
        canvas.drawRoundRect(
            startX,
            0f,
            startX + indicatorWidth,
            height.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            indicatorPaint
        )
    }

    fun setupWithViewPager(pager: ViewPager) {
        val adapter = pager.adapter
        // A CountView adapter supplies getVisibleCount(), any other adapter supplies count, and a
        // missing adapter gives 0.
        pageCount = if (adapter is CountView) adapter.getVisibleCount() else adapter?.count ?: 0

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                i: Int, fl: Float, j: Int
            ) {
            }

            override fun onPageSelected(i: Int) {
                // The remainder maps a selected position into the counted range, e.g. with 3 pages
                // position 7 draws segment 1.
                currentPosition = i.rem(pageCount)
                invalidate()
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })

        // Redraws at once so the new page count shows before any page is selected.
        invalidate()
    }
}
