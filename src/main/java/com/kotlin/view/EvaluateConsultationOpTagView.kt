/*
 * Shows a titled, editable list of operation-part chips and hands the current chips to a caller
 * when the edit button or hint text is tapped. The constructor inflates the layout into this view
 * and sets the ChipsEditView's title and hint. setOpTag then picks the chip display style from the
 * tag's operation type and replaces the chip list with chips built from its treatments. The click
 * listeners read the chips at tap time, not at the time they are set.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.ChipType
import com.kotlin.enumeration.ChipViewType
import com.kotlin.enumeration.EvaluateOperationType
import com.kotlin.model.ChipData
import com.kotlin.model.EvalTag
import com.kotlin.model.Resource
import com.kotlin.model.treatment.ITreatment
import java.util.ArrayList

class EvaluateConsultationOpTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Passing this with attachToRoot true makes this view the parent of the inflated children,
        // which is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.evaluate_surgical_consultation_op_tag, this,true)

        // Full width and wrap-content height are the defaults here; a parent that adds this view
        // with its own params replaces them.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        findViewById<ChipsEditView>(ViewIds.opTagChipsEditView).setTitleText(Resource.getString(R.string.operation_part))
        findViewById<ChipsEditView>(ViewIds.opTagChipsEditView).setHint(Resource.getString(R.string.select_operation_part))
    }

    /**
     * Each treatment becomes a NORMAL chip that keeps its id, label and name, in the same order as
     * the input list.
     */
    private fun ArrayList<ITreatment>.toChipDataList(): ArrayList<ChipData> =
        this.map { ChipData(it.id, it.label, ChipType.NORMAL, it.name) } as ArrayList<ChipData>

    /**
     * A new list is built on every call, so a listener can change what it receives without
     * changing the list object that getChipList returned.
     */
    private fun getChips(): ArrayList<ChipData> = ArrayList<ChipData>().apply {
        addAll(findViewById<ChipsEditView>(ViewIds.opTagChipsEditView).getChipList())
    }

    /**
     * Passing null still installs a click handler; taps then do nothing.
     */
    fun setEditBtnClickListener(listener: ((chipList: ArrayList<ChipData>) -> Unit)?) {
        findViewById<TextView>(ViewIds.editBtn).setOnClickListener {
            listener?.invoke(getChips())
        }
    }

    fun setHintTxtClickListener(listener: ((chipList: ArrayList<ChipData>) -> Unit)?) {
        findViewById<TextView>(ViewIds.hintTxt).setOnClickListener {
            listener?.invoke(getChips())
        }
    }

    /**
     * Any other operation type leaves the chip view type as it was, so a reused view keeps its
     * previous style.
     */
    fun setOpTag(data: EvalTag) {
        when (data.evaluateOperationType) {
            EvaluateOperationType.OP_TAG_OPERATION_TAG_VISIBLE_WITH_BADGE_TYPE -> {
                findViewById<ChipsEditView>(ViewIds.opTagChipsEditView).setChipViewType(ChipViewType.BADGE)
            }
            EvaluateOperationType.OP_TAG_OPERATION_TAG_VISIBLE_WITH_TAG_TYPE -> {
                findViewById<ChipsEditView>(ViewIds.opTagChipsEditView).setChipViewType(ChipViewType.TAG)
            }
            else -> {
            }
        }

        // The chip list is replaced for every operation type, including the ones that do not
        // change the style.
        findViewById<ChipsEditView>(ViewIds.opTagChipsEditView).setChipList(data.tagList.toChipDataList())
    }

    /**
     * The tagListView is looked up inside the ChipsEditView, so this only works if that child
     * layout contains a ChipListView with that id.
     */
    fun setOpTagItemClickListener(listener: ((position: Int, chipViewType: ChipViewType) -> Unit)?) {
        findViewById<ChipsEditView>(ViewIds.opTagChipsEditView).findViewById<ChipListView>(ViewIds.tagListView).setItemClickListener(listener)
    }
}
