/*
 * Renders a LocationCodeWrapper as a rounded chip showing the wrapped code's codeName, with a
 * delete icon after the text. All styling is fixed in init, which runs after every constructor and
 * so overrides matching XML attributes.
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
import com.kotlin.localmodel.LocationCodeWrapper
import com.kotlin.util.DeepLinkHandler

class LocationChipView : TextView, DataSetter<LocationCodeWrapper> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.rect_f4f8ff_radius8)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        setTextColor(ContextCompat.getColor(context, R.color.black))
        typeface = ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
        // ic_tag_delete sits to the right of the text, separated from it by the
        // compoundDrawablePadding set below.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tag_delete, 0)
        compoundDrawablePadding = DeepLinkHandler.toPx(5)
        // Vertical padding is zero because the fixed height below and CENTER_VERTICAL gravity
        // place the text.
        setPadding(DeepLinkHandler.toPx(8), 0, DeepLinkHandler.toPx(8), 0)
        // Height is fixed at DeepLinkHandler.toPx(30) while the width wraps the text and icon.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DeepLinkHandler.toPx(30))
    }

    override fun setData(data: LocationCodeWrapper?) {
        // A null wrapper or a null code both leave the text null.
        text = data?.let {
            it.code?.codeName
        }
    }
}
