/*
 * setData has to run before the bar does anything. It binds the callbacks and the tab into the
 * layout, then asks the view model's filter manager, control by control, whether this tab uses any
 * of that control's filter types. Each control is shown or hidden from that answer alone.
 */
package com.kotlin.fenvevex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.FenveVexFilterBinding
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.fenvevex.viewmodel.SearchViewCallbacks
import com.kotlin.search.value.SearchFilterType

/**
 * Filter bar above the results of a Japanese search tab. Its controls report to the
 * [SearchViewCallbacks] through the binding; only the controls the tab filters by are shown.
 */
class FenveVexFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout as this FrameLayout's child, so the bar needs no
     * separate addView.
     */
    private val binding = FenveVexFilterBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(tab: SearchTab, viewModel: SearchViewCallbacks) {
        binding.setViewModel(viewModel)
        binding.setFilter(tab)
        val manager = viewModel.fenveVexManager
        fun View.showFor(vararg types: SearchFilterType) {
            // Shown when at least one given type is available; for example, the fourth drop-down
            // stays visible if only COST is. GONE also frees the control's space.
            visibility = if (types.any { manager.isFilterAvailable(tab, it) }) View.VISIBLE else View.GONE
        }
        binding.firstToggle.showFor(SearchFilterType.SINGLE_TREATMENT)
        binding.secondToggle.showFor(SearchFilterType.CCTV)
        // The sort control checks the tab's own sort type, for example EVENT_SORT on the EVENT
        // tab.
        binding.firstDropDown.showFor(tab.sortType)
        binding.secondDropDown.showFor(SearchFilterType.LOCATION)
        binding.thirdDropDown.showFor(SearchFilterType.OP_TAG)
        binding.fourthDropDown.showFor(SearchFilterType.GENDER, SearchFilterType.COST, SearchFilterType.SUPPORT_LANG)
    }
}
