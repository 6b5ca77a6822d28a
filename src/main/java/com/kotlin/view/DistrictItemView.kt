/*
 * A district row that inflates its layout in each constructor, then shows a district's code name
 * and marks the row selected or not.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.Code

class DistrictItemView : RelativeLayout {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.district_item_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.district_item_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.district_item_view, this, true)
    }

    fun setData(district: Code?, isSelected: Boolean) {
        // A null district returns early, so the name and selection from any earlier call stay in
        // place.
        district ?: return
        findViewById<TextView>(ViewIds.districtName).text = district.codeName
        // setSelected also passes down to the child views, so selector drawables or colors in the
        // inflated layout follow this flag.
        setSelected(isSelected)
    }
}
