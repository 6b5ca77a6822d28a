/*
 * A filter button that shows the current region selection. On construction it inflates its layout
 * and shows the list saved in JpFilterRepository. setLocationFilter switches between the empty and
 * chosen states. The clear button runs the caller's callback and then resets the button to an
 * empty list.
 */
package com.kotlin.fenvevex.japan.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.extension.addUnderLineSpan
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.model.Resource
import filter.fenvevex.JpFilterRepository

class JPLocationSelectButton(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    init {

        LayoutInflater.from(context)
            .inflate(R.layout.jp_location_select_btn, this, true)
        setLocationFilter(JpFilterRepository.getSelectedRegionList())
    }

    /**
     * An empty list also clears the saved list in the repository. The views are marked selected
     * when no region is chosen. The clear button shows only when regions are chosen. For example,
     * two regions leave the views unselected, show the clear button, and use the multi-select
     * label.
     */
    fun setLocationFilter(selectedRegionList: List<JPRegion>) {
        val isSelected = selectedRegionList.isNotEmpty()
        if (selectedRegionList.isEmpty()) {
            JpFilterRepository.clearSavedRegionList()
        }
        setSelected(!isSelected)
        findViewById<ConstraintLayout>(ViewIds.layout).setSelected(!isSelected)
        findViewById<TextView>(ViewIds.textView).setSelected(!isSelected)
        findViewById<ImageView>(ViewIds.clearBtn).visibility = if (isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
        updateLabel(!isSelected, selectedRegionList)
    }

    fun setClearBtnClick(click: () -> Unit) {
        findViewById<ImageView>(ViewIds.clearBtn).setOnClickListener {
            click()
            // Resetting with an empty list also clears the repository's saved list.
            setLocationFilter(mutableListOf())
        }
    }

    /**
     * isSelected is true when nothing is chosen. A single region shows its name underlined. With
     * three regions, the first name and the count 2 fill the multi-select format.
     */
    private fun updateLabel(isSelected: Boolean, selectedRegionList: List<JPRegion>) {
        findViewById<TextView>(ViewIds.textView).text = when {
            isSelected -> Resource.getString(R.string.select_area)
            selectedRegionList.size == 1 -> selectedRegionList.first().name.let { selectedRegionName ->
                SpannableStringBuilder(selectedRegionName).addUnderLineSpan()
            }

            else -> String.format(
                Resource.getString(R.string.location_multi_select),
                selectedRegionList.first().name, selectedRegionList.size - 1,
            ).let { tooltipText ->
                SpannableStringBuilder(tooltipText).addUnderLineSpan()
            }
        }
    }

}
