/*
 * Shows a strip of search filter controls. Which controls appear depends on the current tab, the
 * user's flags and remote config values, and their labels and selected states follow the view
 * model's filter state. setData stores the tab, takes the view model on its first call and runs
 * every visibility rule once. The observers registered by observeAllChanges then refresh texts,
 * selections and some visibilities whenever LiveData emits. Registration needs both a view model
 * and a lifecycle owner, so both setData and onAttachedToWindow try it, and a flag makes it run
 * only once.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import app.analytics2.RemoteConfigStore
import app.databinding.SearchFilterBindingBase as SearchFilterBinding
import com.valravo.sister.R
import com.kotlin.analytics.remoteconfig.ControlAbVariant
import com.kotlin.base.binding.setOnSingleClickListener
import com.kotlin.enumeration.GenderAll
import com.kotlin.extension.findLifecycleOwner
import com.kotlin.extension.getStringRes
import com.kotlin.extension.toSortTypeFromTab
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.model.SearchTreatmentFilterGroup
import com.kotlin.search.model.SearchTreatmentFilterGroupItem
import com.kotlin.search.value.SearchFilterType
import com.kotlin.search.value.SearchTabType
import com.kotlin.search.viewmodel.GlobalSearchViewModel
import com.kotlin.search.viewmodel.SearchViewActions
import io.reactivex.disposables.CompositeDisposable

/**
 * The caller must call setData before any label or visibility rule takes effect; until then the
 * view only inflates its layout.
 */
class SearchFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var binding: SearchFilterBinding

    private var viewModel: GlobalSearchViewModel? = null

    private var currentTab: SearchTabType? = null

    /**
     * Set once the observers are attached and never reset, so later attaches and setData calls do
     * not add duplicate observers.
     */
    private var observersRegistered = false

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding = SearchFilterBinding.inflate(LayoutInflater.from(context), this, true)
        // The cast throws ClassCastException if the view is inflated with a context that is not a
        // LifecycleOwner.
        binding.lifecycleOwner = context as LifecycleOwner
    }

    private val disposables by lazy { CompositeDisposable() }

    /**
     * Evaluated on first use and cached for the view's lifetime. It needs remote config variant A
     * and a Korean user, and a null user counts as false.
     */
    private val koreanCheck by lazy {
        RemoteConfigStore.getCctvSearchGroup() == ControlAbVariant.A && MemberManager.safeGetUser()?.isKorean ?: false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Covers the case where setData ran before the view could find its lifecycle owner.
        observeAllChanges()
    }

    private fun observeAllChanges() {
        // Returning before setting the flag leaves registration open for a later call from setData
        // or attach.
        if (observersRegistered || viewModel == null || findLifecycleOwner() == null) return
        observersRegistered = true
        observeFilterChanges()
        observeTreatmentChanges()
        observeSpecialFilterChanges()
    }

    override fun onDetachedFromWindow() {
        // clear, unlike dispose, leaves the composite usable if the view is attached again.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun setData(searchTabType: SearchTabType, searchFilterInterface: SearchViewActions) {
        currentTab = searchTabType
        if (viewModel == null) {
            // Only the first actions object is kept, and the cast throws if it is not a
            // GlobalSearchViewModel. Later calls change only the tab.
            viewModel = searchFilterInterface as GlobalSearchViewModel
            observeAllChanges()
        }
        binding.setViewModel(viewModel)
        binding.setTabType(searchTabType)
        // Applies the current special filter list now instead of waiting for the next LiveData
        // emission.
        viewModel?.specialFilterList?.let { updateSpecialFilterVisibility(it) }
        updateNonJapaneseAllVisibility(searchTabType)
        updateSortVisibility(searchTabType)
        updateDropDownVisibility(searchTabType)
        updateEventOnlyVisibility(searchTabType)
        updateAllTabVisibility(searchTabType)
        updateEventVisibility(searchTabType)
        updateSingleItemVisibility(searchTabType, viewModel?.filterState?.treatments, viewModel?.filterState?.treatmentItems)
        // Must run after the other updates because it reads the visibility they just set.
        updateContainerVisibility()
    }

    fun setOnShowFilterActivityClicked(onShowFilterActivityClicked: () -> Unit) {
        binding.filterBtn.setOnSingleClickListener {
            onShowFilterActivityClicked()
        }
    }

    fun setOnShowSearchFilterBottomSheetDialogClick(onShowSearchFilterBottomSheetDialogClick: () -> Unit) {
        binding.newLocationFilterBtn.setOnSingleClickListener {
            onShowSearchFilterBottomSheetDialogClick()
        }
    }

    private fun observeFilterChanges() {
        viewModel?.let {
            findLifecycleOwner()?.let { lifecycleOwner ->
                it.combinedSearchData.observe(lifecycleOwner) {
                    updateLocationSummary()
                    updateSortText()
                    updateFilterSummary()
                    updateEventSelected()
                    updateEventTextSelected()
                    updateCheckboxState()
                }
            }
        }
    }

    private fun observeTreatmentChanges() {
        val lifecycleOwner = findLifecycleOwner() ?: return
        viewModel?.filterTypeLiveData?.observe(lifecycleOwner) {
            // Skips the update while no tab has been set yet.
            updateSingleItemVisibility(currentTab ?: return@observe, viewModel?.filterState?.treatments, viewModel?.filterState?.treatmentItems)
        }
    }

    private fun observeSpecialFilterChanges() {
        val lifecycleOwner = findLifecycleOwner() ?: return
        // The first component of the emitted pair is ignored; only the special filter list is
        // used.
        viewModel?.treatmentGroupFilterLiveDataWithTag?.observe(lifecycleOwner) { (_, specialFilterList) ->
            updateTreatmentText()
            updateSpecialFilterVisibility(specialFilterList)
            updateContainerVisibility()
        }
    }

    private fun updateNonJapaneseAllVisibility(type: SearchTabType) {
        // The location dropdown appears only on the ALL tab, and only for users who are not
        // Japanese.
        binding.dropDownFirst.visibility =
            if (!MemberManager.user.isJapanese && type == SearchTabType.ALL) View.VISIBLE else View.GONE
    }

    private fun updateAllTabVisibility(type: SearchTabType) {
        binding.titleView.visibility =
            if (isKoreanUser() && type == SearchTabType.ALL) View.VISIBLE else View.GONE
    }

    private fun updateEventOnlyVisibility(type: SearchTabType) {
        binding.toggleButton.visibility =
            if (isKoreanUser() && type == SearchTabType.EVENT) View.VISIBLE else View.GONE
    }

    private fun updateDropDownVisibility(type: SearchTabType) {
        // REVIEW, EVALUATION, HOSPITAL and DOCTOR always show the filter button, EVENT shows it
        // unless the user is Japanese, and every other tab, ALL included, hides it.
        val hidden: Boolean = when (type) {
            SearchTabType.REVIEW, SearchTabType.EVALUATION, SearchTabType.HOSPITAL, SearchTabType.DOCTOR -> false
            SearchTabType.EVENT -> MemberManager.user.isJapanese
            else -> true
        }
        binding.filterBtn.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    private fun updateSortVisibility(type: SearchTabType) {
        // The sort dropdown is hidden on ALL, and on EVENT for Japanese users; every other tab
        // shows it.
        binding.dropDownThird.visibility = when (type) {
            SearchTabType.ALL -> View.GONE
            SearchTabType.EVENT -> when {
                MemberManager.user.isJapanese -> View.GONE
                else -> View.VISIBLE
            }
            else -> View.VISIBLE
        }
    }

    private fun updateEventVisibility(type: SearchTabType) {
        binding.toggleFirst.visibility = when {
            type == SearchTabType.EVENT -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun updateEventTextSelected() {
        binding.toggleFirst.isSelected = viewModel?.purchasable ?: false
    }

    private fun updateSingleItemVisibility(
        type: SearchTabType,
        treatments: List<Treatment>?,
        treatmentItems: List<SearchTreatmentFilterGroupItem>?
    ) {
        // Merges both sources before counting. For example, one treatment and no items gives size
        // 1, which shows the toggle on REVIEW, while two entries hide it. On EVALUATION the toggle
        // also needs the remote flag.
        val treatmentList = mutableListOf<Treatment>()
        treatments?.let { treatmentList.addAll(it) }
        treatmentItems?.let { treatmentList.addAll(it.map { it.convertToTreatment() }) }
        val isExperiment = RemoteConfigStore.abEvalSingleTreatmentFilter && type == SearchTabType.EVALUATION
        val isVisible = if (treatmentList.size == 1 && (type == SearchTabType.REVIEW || isExperiment)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.toggleSecond.visibility = isVisible
    }

    private fun updateCheckboxState() {
        // Icon and selected state both follow singleTreatment, and a missing view model counts as
        // unchecked.
        val isChecked = viewModel?.filterState?.singleTreatment ?: false
        val checkboxIcon = if (isChecked) {
            R.drawable.ic_general_action_checkbox_on_16
        } else {
            R.drawable.ic_general_action_checkbox_off_16
        }
        binding.toggleSecond.setCompoundDrawablesRelativeWithIntrinsicBounds(checkboxIcon, 0, 0, 0)
        binding.toggleSecond.isSelected = isChecked
    }

    private fun updateSpecialFilterVisibility(specialFilterList: List<SearchTreatmentFilterGroup>) {
        // A null currentTab is not in the list, so the dropdown stays hidden until a tab is set.
        val isFilterableTab = currentTab in listOf(SearchTabType.EVALUATION, SearchTabType.REVIEW, SearchTabType.EVENT)
        binding.dropDownFourth.visibility = if (specialFilterList.isNotEmpty() && isFilterableTab) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun updateEventSelected() {
        binding.toggleButton.isSelected = viewModel?.isCctvOn ?: false
    }

    private fun isKoreanUser() = koreanCheck

    private fun updateLocationSummary() {
        // With no view model or a null list, the label is left as it was.
        val filterCityList = viewModel?.cityFilterList ?: return
        binding.dropDownFirst.isSelected = filterCityList.isNotEmpty()
        val stringBuilder: CharSequence = if (filterCityList.isNotEmpty()) {
            StringBuilder(context.getString(R.string.position)).apply {
                append("·")
                // Only the city with the shortest codeName is named. For example, three cities
                // give position·<shortest name> followed by the etc format filled with 2.
                val city = filterCityList.minByOrNull { it.codeName.length }
                append(city?.codeName)
                append(if (filterCityList.size > 1) java.lang.String.format(" " + context.getString(R.string.items_count_etc), filterCityList.size - 1) else "")
            }
        } else {
            context.getString(R.string.position)
        }
        binding.dropDownFirst.text = stringBuilder
    }

    private fun updateSortText() {
        val tabType = currentTab ?: return
        viewModel?.let {
            val sortType = it.getSortType(tabType)
            binding.dropDownThird.text = sortType.getDisplayString()
            // Highlighted only when the chosen sort differs from the tab's default sort.
            binding.dropDownThird.isSelected = sortType != tabType.toSortTypeFromTab()
        }
    }

    private fun updateFilterSummary() {
        viewModel?.let {
            // Without a tab, the visibility checks use the ALL tab's rules.
            val tabType = currentTab ?: SearchTabType.ALL
            val genderFilter = it.genderFilter
            val costRanges = it.costRange
            val regionList = it.cityFilterList
            val languageList = it.languageFilterList

            var filterCount = 0
            val filterText = StringBuilder(getStringRes(R.string.filter))

            // Each active filter replaces the label, so only the last one is named and the rest are counted.
            if (it.isFilterVisible(tabType, SearchFilterType.GENDER) && genderFilter != GenderAll.ALL) {
                filterCount++
                filterText.clear().append(getStringRes(R.string.filter)).append("·").append(Resource.getString(R.string.sex))
            }

            if (it.isFilterVisible(tabType, SearchFilterType.COST) && costRanges.isValid) {
                filterCount++
                filterText.clear().append(getStringRes(R.string.filter)).append("·").append(Resource.getString(R.string.price))
            }

            if (it.isFilterVisible(tabType, SearchFilterType.LOCATION) && regionList.isNotEmpty()) {
                filterCount++
                filterText.clear().append(getStringRes(R.string.filter)).append("·").append(Resource.getString(R.string.position))
            }

            if (it.isFilterVisible(tabType, SearchFilterType.SUPPORT_LANG) && languageList.isNotEmpty()) {
                filterCount++
                filterText.clear().append(getStringRes(R.string.filter)).append("·").append(Resource.getString(R.string.supporting_language))
            }

            // For example, with gender and price both active the text reads filter·price plus the
            // etc format filled with 1.
            if (filterCount > 1) {
                filterText.append(" ").append(java.lang.String.format(Resource.getString(R.string.items_count_etc), filterCount - 1))
            }

            binding.filterBtn.text = filterText.toString()
            // The button is highlighted when at least one visible filter is active.
            binding.filterBtn.isSelected = filterCount > 0
        }
    }

    private fun updateTreatmentText() {
        viewModel?.let {
            val treatmentItems = it.filterState.treatmentItems
            binding.dropDownFourth.isSelected = !treatmentItems.isNullOrEmpty()
            // For example, three selected items fill the treatment number format with 3, and none
            // shows the plain treatment filter label.
            binding.dropDownFourth.text = if (!treatmentItems.isNullOrEmpty()) {
                java.lang.String.format(context.getString(R.string.treatment_number_format), treatmentItems.size)
            } else {
                context.getString(R.string.treatment_filter)
            }
        }
    }

    private fun updateContainerVisibility() {
        // The flag is true when at least one child of specialFilters is not GONE. The whole view
        // is shown if that holds or if any of the four top-level controls is not GONE.
        val isAllChildrenGone = binding.specialFilters.children
            .any { it.visibility != View.GONE }
        visibility = if (isAllChildrenGone ||
            binding.dropDownFirst.visibility != View.GONE ||
            binding.dropDownThird.visibility != View.GONE ||
            binding.filterBtn.visibility != View.GONE ||
            binding.titleView.visibility != View.GONE
        ) View.VISIBLE else View.GONE
    }
}
