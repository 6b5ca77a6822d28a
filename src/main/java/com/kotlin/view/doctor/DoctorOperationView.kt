/*
 * Shows a doctor's treatment-category tags as a wrapping row of chips. It inflates its own layout
 * in either constructor. Each setData call clears the flexbox and inflates one TextView per tag,
 * so calling it again replaces the chips instead of adding to them.
 */
package com.kotlin.view.doctor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.google.android.flexbox.FlexboxLayout
import com.kotlin.model.doctor.Doctor
import com.kotlin.util.dpToPx

/**
 * 원장님 시술태그
 */
class DoctorOperationView: RelativeLayout {

    /**
     * The 8dp gap is converted to pixels once per view instance and reused for every tag.
     */
    private val itemSpacing = 8.dpToPx()

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.doctor_operation_view, this, true)
    }

    @JvmOverloads
    constructor(
            context: Context?,
            attrs: AttributeSet?,
            defStyleAttr: Int = 0
    ) :
            super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.doctor_operation_view, this, true)
    }

    /**
     * A null doctor or a null tag list leaves the flexbox empty, because the removal above runs
     * before the null check.
     */
    fun setData(doctor: Doctor?) {
        // remove all views currently in layout
        findViewById<FlexboxLayout>(ViewIds.operationLayout).removeAllViews()

        doctor?.treatmentCategoryTagList?.forEachIndexed { _, tag ->
            val inflater = LayoutInflater.from(context)
            // The inflate call passes attachToRoot false, so the item is created with the flexbox
            // as parent for inflation only; the explicit addView below attaches it after its
            // params are set.
            val view = inflater.inflate(R.layout.op_tag_item_view, findViewById<FlexboxLayout>(ViewIds.operationLayout), false)

            (view as TextView).apply {
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT).also {
                    // Right and bottom margins only, so each chip keeps an 8dp gap to its right
                    // neighbour and to the row below when the flexbox wraps.
                    it.setMargins(0, 0, itemSpacing, itemSpacing)
                }
                text = tag.name
            }

            findViewById<FlexboxLayout>(ViewIds.operationLayout).addView(view)
        }
    }
}
