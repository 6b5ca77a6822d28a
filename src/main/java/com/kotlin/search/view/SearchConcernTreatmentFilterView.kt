/*
 * A concern and treatment filter bar backed by data binding. The click callback and both filter
 * values are stored in the binding, and the layout decides how they are shown and when the
 * callback fires.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.databinding.SearchConcernFilterBinding
import com.kotlin.search.model.ConcernTreatmentFilterState
import com.kotlin.search.model.SearchFilterData

class SearchConcernTreatmentFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: SearchConcernFilterBinding

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = SearchConcernFilterBinding.inflate(LayoutInflater.from(context), this, true)
        // Throws if the hosting context is not a LifecycleOwner.
        binding.lifecycleOwner = context as LifecycleOwner
    }

    fun setConcernTreatmentItemClickListener(listener: (SearchFilterData) -> Unit) {
        binding.setFilterCallback(listener)
    }

    fun setData(state: ConcernTreatmentFilterState?) {
        // A null state sets both filters to null. The selected treatment filter becomes the
        // binding's default filter, and the concern filter becomes its selected filter.
        binding.setDefaultFilter(state?.selectedTreatmentSearchFilter)
        binding.setSelectedFilter(state?.concernSearchFilter)
    }
}
