/*
 * Shows a bottom sheet dialog that opens expanded at 78% of the screen height and holds a tab
 * layout paired with a pager, whose pages come from TreatmentPagerAdapter and get the selected id
 * and treatment list read back from the arguments. onCreateDialog sets up the sheet's behavior
 * when the dialog is shown and keeps it in bottomSheetBehavior. The shared touchListener, attached
 * in onViewCreated, turns sheet dragging off while a finger is down on the content views and back
 * on at release. Until the dialog has been shown the behavior is null, so touches change nothing.
 */
package com.kotlin.searchfilter.fragment

import searchfilter.ui.TreatmentPagerAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.kotlin.base.ui.BaseBottomSheetFragment
import com.kotlin.extension.cell.bindButtonSingleClick
import com.kotlin.searchfilter.model.TreatmentList
import com.kotlin.util.ScreenUtil
import app.databinding.ButtonStackTabBinding
import app.ui.item.ButtonItem

class SearchFilterBottomSheetDialogFragment() : BaseBottomSheetFragment<ButtonStackTabBinding>() {

    /**
     * The values go into the arguments, so the system can recreate the sheet with them.
     */
    constructor(selectedId: Long, selectedTreatmentList: TreatmentList) : this() {
        arguments = Bundle().apply {
            putLong(SELECTED_ID, selectedId)
            putParcelable(SELECTED_TREATMENT_LIST, selectedTreatmentList)
        }
    }

    /**
     * Read again from the arguments on each access; requireArguments throws when no arguments were
     * set.
     */
    private val selectedId get() = requireArguments().getLong(SELECTED_ID)

    /**
     * The !! throws if the list is missing from the arguments.
     */
    private val selectedTreatmentList get() = requireArguments().getParcelable<TreatmentList>(SELECTED_TREATMENT_LIST)!!
    
    /**
     * Multiplying before dividing keeps the integer math from truncating 78/100 to 0; a screen
     * 2000 px tall gives 2000 * 78 / 100 = 1560.
     */
    private val peekHeight by lazy {
        ScreenUtil.screenHeight * 78 / 100
    }
    
    /**
     * Set only by the show listener in onCreateDialog, and only if the sheet view was found there.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    
    override val layoutResId = com.valravo.sister.R.layout.fragment_search_filter_bottom_sheet_dialog
    
    /**
     * Down and move lock dragging so a gesture inside the sheet moves the content and not the
     * sheet; returning false leaves the event unconsumed, so the touched views still scroll and
     * click.
     */
    private val touchListener = View.OnTouchListener { view, motionEvent ->
        when (motionEvent?.action) {
            MotionEvent.ACTION_DOWN -> {
                bottomSheetBehavior?.isDraggable = false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                bottomSheetBehavior?.isDraggable = true
            }
            MotionEvent.ACTION_MOVE -> {
                bottomSheetBehavior?.isDraggable = false
            }
        }
        false
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is looked up once the dialog is shown; if it is not found, no height
        // or behavior is set.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
            if(bottomSheet != null) {
                // The fixed height equals the peek height, so peeking and expanded show the same
                // size.
                bottomSheet.layoutParams?.height = peekHeight
                BottomSheetBehavior.from(bottomSheet).apply {
                    this.peekHeight = this@SearchFilterBottomSheetDialogFragment.peekHeight
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // When dismissed by dragging, the sheet skips the collapsed state and goes
                    // straight to hidden.
                    skipCollapsed = true
                    isDraggable = true
                    bottomSheetBehavior = this
                }
            }
        }
        return dialog
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachTouchListeners()
        binding.pager.adapter = TreatmentPagerAdapter(
            childFragmentManager,
            lifecycle,
            selectedId,
            selectedTreatmentList
        )
        // The empty callback leaves tabs without titles; attach keeps the selected tab and the
        // pager page in step.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            // 탭 제목은 설정하지 않음
        }.attach()
        binding.buttonStack.bindButtonSingleClick(object : ButtonItem {
            override fun onSelected(position: Int) {
                // 클릭 시 동작 없음
            }
        })
    }
    
    private fun attachTouchListeners() {
        // Expects the first child of buttonStack to be a ViewGroup with at least one child;
        // otherwise the cast or the access below fails.
        val dialog = binding.buttonStack.getChildAt(0) as ViewGroup
        val topPanel = dialog.getChildAt(0)
        binding.tabLayout.setOnTouchListener(touchListener)
        binding.divider.setOnTouchListener(touchListener)
        binding.pager.setOnTouchListener(touchListener)
        binding.buttonStack.setOnTouchListener(touchListener)
        topPanel.setOnTouchListener(touchListener)
    }

    companion object {
        private const val SELECTED_ID = "SELECTED_ID"
        private const val SELECTED_TREATMENT_LIST = "SELECTED_TREATMENT_LIST"
    }
}
