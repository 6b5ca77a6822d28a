/*
 * Shows a treatment filter as a bottom sheet: the category tag and the full list of filter groups
 * travel in the fragment arguments, are handed to SearchTreatmentFilterViewModel, and are bound
 * with its listeners to the layout. When the view model reports chosen groups, a non-empty list is
 * passed to onFilterApplied; a completion signal closes the sheet. Once the dialog is shown, the
 * sheet container is sized to 78% of the screen height and opened fully expanded. Touch listeners
 * on the content turn sheet dragging off while a finger is down so the list and buttons can be
 * used without the sheet moving.
 */
package com.kotlin.search.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.google.android.material.R.id as Id
import com.valravo.sister.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kotlin.base.ui.BaseBottomSheetFragment
import com.kotlin.model.treatment.Tag
import com.kotlin.search.model.SearchTreatmentFilterGroup
import com.kotlin.search.viewmodel.SearchTreatmentFilterViewModel
import com.kotlin.util.ScreenUtil
import app.databinding.SearchTreatmentFilterBinding2 as SearchTreatmentFilterBinding
import app.state2.OneShot

class SearchDialogFragment : BaseBottomSheetFragment<SearchTreatmentFilterBinding>() {
    private val viewModel: SearchTreatmentFilterViewModel by viewModels()
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Integer math multiplies before dividing to keep precision: a 2000 px screen gives 2000 * 78
     * / 100 = 1560 px.
     */
    private val peekHeight by lazy {
        ScreenUtil.screenHeight.times(78).div(100)
    }
    var onFilterApplied: ((List<SearchTreatmentFilterGroup>) -> Unit)? = null

    override val layoutResId: Int = R.layout.fragment_search_treatment_group_filter_dialog

    companion object {
        private const val TREATMENT_FILTER_ITEM = "TREATMENT_FILTER_ITEM"
        private const val TREATMENT_CATEGORY_NAME = "TREATMENT_CATEGORY_NAME"
        fun newInstance(
            category: Tag,
            allFilters: List<SearchTreatmentFilterGroup>
        ) =
            SearchDialogFragment().apply {
                arguments = Bundle().apply {
                    this.putParcelable(TREATMENT_CATEGORY_NAME, category)
                    // The list is copied into an ArrayList because putParcelableArrayList accepts
                    // only that type.
                    this.putParcelableArrayList(TREATMENT_FILTER_ITEM, ArrayList(allFilters))
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container and its behavior can only be looked up after the dialog is
        // shown, so sizing is deferred to this listener.
        dialog.setOnShowListener { dialogInterface ->
            onDialogShow(dialogInterface)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments go to the view model before the bindings below read treatmentGroupFilterData
        // from it.
        readArguments()
        setUpTouchListeners()
        binding.setSearchKeyword(arguments?.getParcelable<Tag>(TREATMENT_CATEGORY_NAME)?.name)
        binding.setFilterGroups(viewModel.treatmentGroupFilterData)
        binding.setFilterGroupListener(viewModel.groupSelectListener)
        binding.setFilterItemListener(viewModel.itemSelectListener)
        binding.setClickListener(viewModel.applyFilterAction)
        // These observers are tied to the fragment lifecycle rather than the view lifecycle.
        viewModel.groupsResult.observe(this) { onGroupsResult(it) }
        viewModel.filterCompleteResult.observe(this) { onFilterComplete(it) }
    }

    private fun setUpTouchListeners() {
        // The first child of buttonStack must be a ViewGroup, or this cast throws; its own first
        // child is treated as the button.
        val mainView = binding.buttonStack.getChildAt(0) as ViewGroup
        val buttonView = mainView.getChildAt(0)
        binding.countText.setOnTouchListener(touchListener)
        binding.dividerView.setOnTouchListener(touchListener)
        binding.listView.setOnTouchListener(touchListener)
        binding.buttonStack.setOnTouchListener(touchListener)
        buttonView.setOnTouchListener(touchListener)

    }

    private fun readArguments() {
        val categoryItemData =
            arguments?.getParcelable<Tag>(TREATMENT_CATEGORY_NAME)
        val treatmentFilterData =
            arguments?.getParcelableArrayList<SearchTreatmentFilterGroup>(TREATMENT_FILTER_ITEM)
        viewModel.setCategoryAndGroups(categoryItemData, treatmentFilterData)
    }

    private fun onFilterComplete(result: OneShot<Unit>) {
        // The sheet closes on any completion signal; the result content is not inspected.
        dismiss()
    }

    private fun onGroupsResult(result: OneShot<List<SearchTreatmentFilterGroup>?>) {
        // The value is read directly rather than through take(), and a null or empty list is
        // dropped, so a selection of zero groups never reaches onFilterApplied.
        val groups = result.value
        if (groups.isNullOrEmpty()) return
        onFilterApplied?.invoke(groups)
    }

    private fun onDialogShow(dialogInterface: DialogInterface) {
        val view =
            (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(Id.design_bottom_sheet)
        view?.also {
            // Setting the container height to the peek height fixes the sheet at 78% of the
            // screen, so expanded and peek sizes match.
            it.layoutParams?.height = peekHeight
            bottomSheetBehavior = BottomSheetBehavior.from(it).apply {
                peekHeight = this@SearchDialogFragment.peekHeight
                state = BottomSheetBehavior.STATE_EXPANDED
                // With collapsing skipped, dragging the sheet down goes from expanded straight to
                // hidden.
                skipCollapsed = true
                isDraggable = true
            }
        }
    }

    /**
     * Dragging is turned off while a finger is down on the content, so scrolling the list or
     * pressing buttons does not move the sheet. It is turned back on at ACTION_UP or ACTION_CANCEL. Returning false
     * lets each view still handle the touch itself.
     */
    private fun onSheetTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        when (motionEvent?.action) {
            MotionEvent.ACTION_DOWN -> {
                // bottomSheetBehavior stays null until the dialog is shown, so touches before then
                // change nothing.
                bottomSheetBehavior?.isDraggable = false
            }
            MotionEvent.ACTION_MOVE -> {
                bottomSheetBehavior?.isDraggable = false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                bottomSheetBehavior?.isDraggable = true
            }
        }
        return false
    }
    /**
     * Declared after the methods but initialized during construction, so it already exists when
     * onViewCreated installs it on the views.
     */
    private val touchListener: View.OnTouchListener =
        View.OnTouchListener { view, motionEvent ->
            return@OnTouchListener onSheetTouch(view, motionEvent)
        }

}
