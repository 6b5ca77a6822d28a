/*
 * Shows the user's selected regions on a single button, starting from the list JpFilterRepository
 * has saved. Data binding can replace the list later through the app:selectedRegionList attribute.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.model.Resource
import filter.fenvevex.JpFilterRepository

/**
 * Maps the binding attribute to setSelectedRegionList so layouts can bind a region list directly.
 */
@BindingMethods(value = [BindingMethod(type = SearchLocationFilterButton::class, attribute = "app:selectedRegionList", method = "setSelectedRegionList")])
class SearchLocationFilterButton(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.search_location_filter_button, this, true)
        setSelectedRegionList(JpFilterRepository.getSelectedRegionList())
    }

    fun setSelectedRegionList(list: List<JPRegion>) {
        // An empty list also clears the repository's saved selection, so the repository and the
        // label stay in step.
        if (list.isEmpty()) {
            JpFilterRepository.clearSavedRegionList()
        }
        // No regions shows the prompt, one shows its name, and three fill the multi-select format
        // with the first name and 2.
        findViewById<TextView>(ViewIds.textView).text = when (list.size) {
            0 -> Resource.getString(R.string.select_area)
            1 -> list.first().name
            else -> String.format(
                Resource.getString(R.string.location_multi_select),
                list.first().name,
                list.size - 1
            )
        }
    }
}
