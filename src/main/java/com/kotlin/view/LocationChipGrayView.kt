/*
 * Shows a Code's codeName in a rounded, gray-backed TextView chip whose styling is fixed in init
 * for every constructor.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valravo.sister.R
import com.valravo.sister.util.DataSetter
import com.kotlin.model.Code
import com.kotlin.util.DeepLinkHandler

class LocationChipGrayView : TextView, DataSetter<Code> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs after whichever constructor is used, so gravity, background, text size, color, font and
     * padding set here override the same values given as XML attributes.
     */
    init {
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.rect_old_light_gray_radius8)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        setTextColor(ContextCompat.getColor(context, R.color.black))
        typeface = ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
        // Horizontal padding is 8 and vertical padding is 5, each converted with
        // DeepLinkHandler.toPx.
        setPadding(DeepLinkHandler.toPx(8), DeepLinkHandler.toPx(5), DeepLinkHandler.toPx(8), DeepLinkHandler.toPx(5))
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setData(data: Code?) {
        // A null Code leaves the chip with null text.
        text = data?.codeName
    }
}
