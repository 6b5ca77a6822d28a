/*
 * A selectable district row that shows a code name with keyword matches highlighted, a selected
 * state and an optional hospital count. Data comes in through the DataSetter override, which hands
 * off to the two-argument setData with no keyword. That method unwraps the wrapper and its code,
 * then updates the name, the selection and the count in that order.
 */
package com.kotlin.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.DataSetter
import com.kotlin.extension.highlightMatches
import com.kotlin.localmodel.LocationCodeWrapper

class DistrictSelectableView : RelativeLayout, DataSetter<LocationCodeWrapper> {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.district_selectable_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.district_selectable_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.district_selectable_view, this, true)
    }

    override fun setData(wrapper: LocationCodeWrapper?) {
        setData(wrapper, null)
    }

    /**
     * If the wrapper or its code is null, nothing is updated and the view keeps whatever it showed
     * before.
     */
    fun setData(wrapper: LocationCodeWrapper?, keyword: String?) {
        wrapper?.let {
            it.code?.let { code ->
                setHighlightedName(code.codeName, keyword)
                updateSelectedState(it.isSelected)
                setHospitalCount(it.hospitalCount)
            }
        }
    }

    private fun setHighlightedName(text: String, keyword: String?) {
        // The name is wrapped in a SpannableStringBuilder so that highlightMatches can add spans
        // for the keyword using the french_blue color resource.
        findViewById<TextView>(ViewIds.districtName).text = SpannableStringBuilder(text).highlightMatches(
            keyword,
            R.color.french_blue,
        )
    }

    private fun setHospitalCount(count: Int) {
        // A negative count means no count is available
        if (count < 0) {
            findViewById<TextView>(ViewIds.hospitalCount).visibility = GONE
        } else {
            findViewById<TextView>(ViewIds.hospitalCount).run {
                visibility = VISIBLE
                // A count of 0 still shows the formatted text; only negative values hide it.
                text = context.getString(R.string.hospital_count_format, count)
            }
        }
    }

    private fun updateSelectedState(isSelected: Boolean) {
        setSelected(isSelected)
    }
}
