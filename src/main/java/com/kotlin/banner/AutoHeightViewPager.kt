/*
 * Sizes the pager to its tallest child: after a normal measure, each child is measured again with
 * the pager's width and an unspecified height, and the largest height found is passed back to the
 * base measure as an exact height.
 */
package com.kotlin.banner

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * imgUrl list 내부의 이미지 중 가장 큰 이미지의 사이즈를 바탕으로 viewPager의 height을 정한다.
 */
internal open class AutoHeightViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var maxHeight = 0
        // The range includes childCount, and getChildAt returns null there, so the null check
        // skips that last index.
        for (i in 0..childCount) {
            val childView = getChildAt(i)
            if (childView != null) {
                childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val h = childView.measuredHeight
                maxHeight = if (h > maxHeight) h else maxHeight
            }
        }

        // With no children maxHeight stays 0, so the pager is measured at exactly zero height.
        super.onMeasure(widthMeasureSpec, maxHeight.toMeasureSpec())
    }

    private fun Int.toMeasureSpec(): Int = MeasureSpec.makeMeasureSpec(this, MeasureSpec.EXACTLY)

}
