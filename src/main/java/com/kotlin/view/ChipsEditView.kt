/*
 * Edit row with a title, a hint, an edit button and a ChipListView, configured from XML attributes
 * when it is built. Add, remove, clear and replace calls go to the inner list, and then the chip
 * count is read back from it. The hint shows only when the count is 0. The edit button shows only
 * when the count is above 0 and viewType is not BADGE, and editBtnVisible set to false keeps it
 * GONE. Each child is looked up by id on every call.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.R
import com.valravo.sister.R.styleable as Styleables
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.ChipViewType
import com.kotlin.model.ChipData
import com.kotlin.util.ScreenUtil

class ChipsEditView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Member Values
     */
    private var viewType = ChipViewType.TAG
    private var editBtnVisible = true

    init {
        // attachToRoot true makes the layout's views children of this view, which every later
        // findViewById relies on.
        LayoutInflater.from(context).inflate(R.layout.chips_edit_view, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val typeArray = context.theme
                .obtainStyledAttributes(attrs, Styleables.ChipsEditView, 0, 0)

        // Index 0 feeds setHint and index 3 feeds setTitleText only when the attribute is present,
        // since a null value would hide those TextViews.
        if (typeArray.hasValue(0)) {
            setHint(typeArray.getString(0))
        }
        if (typeArray.hasValue(3)) {
            setTitleText(typeArray.getString(3))
        }
        // Indices 2 and 1 default to true, so with no attributes the edit button shows and the
        // divider gets a 32 dp bottom margin.
        setEditBtnVisible(typeArray.getBoolean(2, true))
        setBottomMarginEnabled(typeArray.getBoolean(1, true))

        typeArray.recycle()
    }

    /**
     * Member Methods
     */
    private fun onEditClick(onClick: (() -> Unit)?) {
        onClick?.invoke()
    }

    /**
     * Example: after setEditBtnVisible(false), adding a chip passes VISIBLE here, but the button
     * stays GONE.
     */
    private fun updateEditBtnVisibility(visibility: Int) {
        if (!editBtnVisible) {
            findViewById<TextView>(ViewIds.editBtn).visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.editBtn).visibility = visibility
        }
    }

    private fun onHintClick(onClick: (() -> Unit)?) {
        onClick?.invoke()
    }

    private fun updateHintVisibility(visibility: Int) {
        findViewById<TextView>(ViewIds.hintTxt).visibility = visibility
    }

    /**
     * Example: adding the first chip gives a count of 1, so the hint goes GONE and the edit button
     * becomes VISIBLE unless viewType is BADGE.
     */
    fun addChip(chipData: ChipData) {
        findViewById<ChipListView>(ViewIds.tagListView).addChip(chipData)

        updateHintVisibility(
                if (findViewById<ChipListView>(ViewIds.tagListView).getChipCount() == 0) View.VISIBLE
                else View.GONE
        )

        updateEditBtnVisibility(
                if (findViewById<ChipListView>(ViewIds.tagListView).getChipCount() == 0 || viewType == ChipViewType.BADGE) View.GONE
                else View.VISIBLE
        )
    }

    /**
     * The count is read back from the list rather than assumed to be 0, and then the same
     * visibility rules as addChip apply.
     */
    fun clearChips() {
        findViewById<ChipListView>(ViewIds.tagListView).clearChips()

        updateHintVisibility(
                if (findViewById<ChipListView>(ViewIds.tagListView).getChipCount() == 0) View.VISIBLE
                else View.GONE
        )

        updateEditBtnVisibility(
                if (findViewById<ChipListView>(ViewIds.tagListView).getChipCount() == 0 || viewType == ChipViewType.BADGE) View.GONE
                else View.VISIBLE
        )
    }

    fun getChipList(): ArrayList<ChipData> {
        return findViewById<ChipListView>(ViewIds.tagListView).getChips()
    }

    fun getChipCount(): Int {
        return findViewById<ChipListView>(ViewIds.tagListView).getChipCount()
    }

    fun removeChip(index: Int) {
        findViewById<ChipListView>(ViewIds.tagListView).removeChip(index)

        updateHintVisibility(
                if (findViewById<ChipListView>(ViewIds.tagListView).getChipCount() == 0) View.VISIBLE
                else View.GONE
        )

        updateEditBtnVisibility(
                if (findViewById<ChipListView>(ViewIds.tagListView).getChipCount() == 0 || viewType == ChipViewType.BADGE) View.GONE
                else View.VISIBLE
        )
    }

    fun setBottomMargin(dp: Int) {
        // The cast needs the divider to be a direct child of this ConstraintLayout, and the left,
        // top and right margins are reset to 0.
        val params = findViewById<View>(ViewIds.divider).layoutParams as LayoutParams
        params.setMargins(0, 0, 0, ScreenUtil.dpToPx(dp))
        findViewById<View>(ViewIds.divider).layoutParams = params
    }

    fun setBottomMarginEnabled(enabled: Boolean) {
        // In the layout editor preview this returns early, leaving the divider's margin as the XML
        // defines it.
        if (isInEditMode) return
        setBottomMargin(if (enabled) 32 else 0)
    }

    fun setChipItemClickListener(listener: ((Int, ChipViewType) -> Unit)?) {
        findViewById<ChipListView>(ViewIds.tagListView).setItemClickListener(listener)
    }

    fun setChipList(data: ArrayList<ChipData>) {
        findViewById<ChipListView>(ViewIds.tagListView).setChipViewType(viewType)
        findViewById<ChipListView>(ViewIds.tagListView).setChipList(data)

        updateHintVisibility(
                if (findViewById<ChipListView>(ViewIds.tagListView).getChipCount() == 0) View.VISIBLE
                else View.GONE
        )

        updateEditBtnVisibility(
                if (findViewById<ChipListView>(ViewIds.tagListView).getChipCount() == 0 || viewType == ChipViewType.BADGE) View.GONE
                else View.VISIBLE
        )
    }

    /**
     * Only the list is updated here; the hint and edit button visibility are recomputed on the
     * next add, remove, clear or replace.
     */
    fun setChipViewType(type: ChipViewType) {
        viewType = type
        findViewById<ChipListView>(ViewIds.tagListView).setChipViewType(viewType)
    }

    /**
     * With a null onClick the listener stays installed but does nothing.
     */
    fun setEditBtnClickListener(onClick: (() -> Unit)?) {
        findViewById<TextView>(ViewIds.editBtn).setOnClickListener { onEditClick(onClick) }
    }

    fun setEditBtnVisible(isVisible: Boolean) {
        editBtnVisible = isVisible
        findViewById<TextView>(ViewIds.editBtn).visibility = if (isVisible) View.VISIBLE else View.GONE
        // Clicks outside chip items are enabled exactly when the edit button is hidden.
        findViewById<ChipListView>(ViewIds.tagListView).setOutsideOfItemClickable(!isVisible)
    }

    fun setHint(hint: String?) {
        findViewById<TextView>(ViewIds.hintTxt).hint = hint
        // A null, empty or whitespace-only hint hides the TextView, and later chip changes set its
        // visibility by count alone.
        findViewById<TextView>(ViewIds.hintTxt).visibility =
                if (hint?.isNotBlank() == true) View.VISIBLE
                else View.GONE
    }

    fun setHintTxtClickListener(onClick: (() -> Unit)?) {
        findViewById<TextView>(ViewIds.hintTxt).setOnClickListener { onHintClick(onClick) }
    }

    fun setOnChangeListener(listener: () -> Unit) {
        findViewById<ChipListView>(ViewIds.tagListView).setOnChangeListener(listener)
    }

    fun setTitleText(title: String?) {
        findViewById<TextView>(ViewIds.titleTxt).text = title
        findViewById<TextView>(ViewIds.titleTxt).visibility =
                if (title?.isNotBlank() == true) View.VISIBLE
                else View.GONE
    }
}
