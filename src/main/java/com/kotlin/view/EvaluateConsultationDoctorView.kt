/*
 * Section for the doctor in a consultation evaluation. setDoctor rebuilds the doctor chip field
 * from an EvalDoctor and switches between a hint and an edit button. The remaining setters attach
 * click handlers, supplied by the owner, to the hint, the edit button and the tag list. The chip
 * field's title and hint are set once, at construction.
 */
package com.kotlin.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.ChipType
import com.kotlin.enumeration.ChipViewType
import com.kotlin.model.ChipData
import com.kotlin.model.Resource
import com.kotlin.model.doctor.DoctorInfo
import com.kotlin.model.doctor.EvalDoctor

import logging.Logger2

class EvaluateConsultationDoctorView(context: Context) : FrameLayout(context) {
    private val doctorChipsEditView: ChipsEditView
        get() = findViewById(ViewIds.doctorChipsEditView)

    private val tagListView: ChipListView
        get() = findViewById(ViewIds.tagListView)

    private val editBtn: TextView
        get() = findViewById(ViewIds.editBtn)

    private val hintTxt: TextView
        get() = findViewById(ViewIds.hintTxt)

    init {
        LayoutInflater.from(context).inflate(R.layout.evaluate_surgical_consultation_doctor, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        doctorChipsEditView.run {
            setTitleText(Resource.getString(R.string.doctor_name))
            setHint(Resource.getString(R.string.please_input_operating_doctor_name))
        }
    }

    private fun setHintVisibility(visibility: Int) {
        hintTxt.visibility = visibility
    }

    private fun setEditButtonVisibility(visibility: Int) {
        editBtn.visibility = visibility
    }

    private fun buildDoctorChips(doctorInfo: DoctorInfo): ArrayList<ChipData> {
        // A missing name becomes empty display text, while the last ChipData argument keeps the
        // raw nullable name.
        val doctorName = doctorInfo.name ?: ""
        val doctorChipData = ChipData(doctorInfo.id, doctorName, ChipType.NORMAL, doctorInfo.name)
        val chipList = arrayListOf(doctorChipData)

        return chipList
    }

    fun setDoctor(data: EvalDoctor) {
        Logger2.log("set doctor : $data")
        val doctorInfo = data.doctor

        doctorChipsEditView.run {
            // Clearing first means a repeated call shows at most one doctor chip, never a growing
            // list.
            clearChips()
            if (doctorInfo.hasData()) {
                setChipList(buildDoctorChips(doctorInfo))
            }

            // The hint and the edit button are never shown together: with no chip the hint shows,
            // and with a chip the edit button shows.
            setHintVisibility(if (getChipCount() == 0) View.VISIBLE else View.GONE)
            setEditButtonVisibility(if (getChipCount() == 0) View.GONE else View.VISIBLE)
        }
    }

    fun setDoctorTagItemClickListener(listener: ((Int, ChipViewType) -> Unit)?) {
        tagListView.setItemClickListener(listener)
    }

    fun setEditBtnClickListener(listener: (() -> Unit)?) {
        // A null listener still installs a click handler, which then does nothing.
        editBtn.setOnClickListener {
            listener?.invoke()
        }
    }

    fun setHintTxtClickListener(listener: (() -> Unit)?) {
        // As with the edit button, a null listener leaves a click handler that does nothing.
        hintTxt.setOnClickListener {
            listener?.invoke()
        }
    }
}
