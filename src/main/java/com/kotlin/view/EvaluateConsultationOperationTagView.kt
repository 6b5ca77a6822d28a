/*
 * Shows two groups of tags, the chosen procedure tags in a ChipsEditView and free tags in a
 * separate ChipListView, and gives both together to click listeners. setOperationTag fills both
 * lists from one EvalTag: tagList becomes NORMAL chips and freeTagList becomes FREE_TAG chips. It
 * then hides the free-tag list and its divider when no free tags were loaded. Edit and hint taps
 * pass a new combined list with the procedure chips first and the free tags after them.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.ChipType
import com.kotlin.enumeration.ChipViewType
import com.kotlin.model.ChipData
import com.kotlin.model.EvalTag
import com.kotlin.model.Resource
import com.kotlin.model.treatment.ITreatment
import java.util.ArrayList

class EvaluateConsultationOperationTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr)  {
    init {
        LayoutInflater.from(context).inflate(R.layout.evaluate_surgical_consultation_operation_tag, this,true)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        findViewById<ChipsEditView>(ViewIds.operationTagChipEditView).setTitleText(Resource.getString(R.string.taken_procedure_tag))
        findViewById<ChipsEditView>(ViewIds.operationTagChipEditView).setHint(Resource.getString(R.string.please_select_op_part))
        findViewById<ChipsEditView>(ViewIds.operationTagChipEditView).setBottomMargin(0)
    }

    /**
     * The type argument lets the same mapping build both NORMAL procedure chips and FREE_TAG
     * chips.
     */
    private fun List<ITreatment>.toChipDataList(type:ChipType): ArrayList<ChipData> =
        this.map { ChipData(it.id, it.label, type, it.name) } as ArrayList<ChipData>

    /**
     * Order matters to listeners: with 2 procedure chips and 1 free tag, the result has 3 items
     * and the free tag is at index 2.
     */
    private fun getChips(): ArrayList<ChipData> = ArrayList<ChipData>().apply {
        addAll(findViewById<ChipsEditView>(ViewIds.operationTagChipEditView).getChipList())
        addAll(findViewById<ChipListView>(ViewIds.freeTagChipListView).getChips())
    }

    /**
     * The divider is switched together with the free-tag list, so both are shown or both are gone.
     */
    private fun showOrHideFreeTag(freeTagList:ArrayList<ChipData>) {
        if (freeTagList.isEmpty()) {
            findViewById<ChipListView>(ViewIds.freeTagChipListView).visibility = GONE
            findViewById<View>(ViewIds.divider).visibility = GONE
        } else {
            findViewById<ChipListView>(ViewIds.freeTagChipListView).visibility = VISIBLE
            findViewById<View>(ViewIds.divider).visibility = VISIBLE
        }
    }

    fun setEditBtnClickListener(listener: ((chipList: ArrayList<ChipData>) -> Unit)?) {
        findViewById<TextView>(ViewIds.editBtn).setOnClickListener {
            listener?.invoke(getChips())
        }
    }

    /**
     * Item clicks on free tags are reported here, apart from procedure-chip clicks, which go
     * through setOperationTagItemClickListener.
     */
    fun setFreeTagItemClickListener(listener: ((position: Int, chipViewType: ChipViewType) -> Unit)?) {
        findViewById<ChipListView>(ViewIds.freeTagChipListView).setItemClickListener(listener)
    }

    /**
     * As with the edit button, a null listener leaves a handler that ignores taps.
     */
    fun setHintTxtClickListener(listener: ((chipList: ArrayList<ChipData>) -> Unit)?) {
        findViewById<TextView>(ViewIds.hintTxt).setOnClickListener {
            listener?.invoke(getChips())
        }
    }

    fun setOperationTag(data: EvalTag) {
        findViewById<ChipsEditView>(ViewIds.operationTagChipEditView).setChipList(data.tagList.toChipDataList(ChipType.NORMAL))
        findViewById<ChipListView>(ViewIds.freeTagChipListView).setChipList(data.freeTagList.toChipDataList(ChipType.FREE_TAG))
        // Visibility is decided from the chips read back from the ChipListView after setChipList,
        // not from data.freeTagList directly.
        showOrHideFreeTag(findViewById<ChipListView>(ViewIds.freeTagChipListView).getChips())
    }

    fun setOperationTagItemClickListener(listener: ((position: Int, chipViewType: ChipViewType) -> Unit)?) {
        // findViewById searches all descendants, so this finds a tagListView nested inside the
        // ChipsEditView as well as a direct child.
        findViewById<ChipListView>(ViewIds.tagListView).setItemClickListener(listener)
    }
}
