/*
 * Korean-member variant of the consultation button area. It inflates its own layout and answers
 * the base class's abstract accessors by looking up views by id on each access. Requested
 * consultation types map onto the three fixed slots of one CellButtonStack, and each mapped slot
 * gets a label and is made visible.
 */
package com.kotlin.consultation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.cell.component.button.CellButtonStack
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.RequestConsultationType
import com.kotlin.model.Resource
import app.ui.item.ButtonItem

class ConsultationButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    AbsConsultationButtons(context, attrs) {

    init {
        // Attaching to this makes the inflated children findable through this view's findViewById.
        LayoutInflater.from(context).inflate(R.layout.consultation_buttons_view, this, true)
    }

    override fun setOnButtonItemClickListener(clickListener: ButtonItem) {
        // The clicked view is dropped; only the slot position reaches the ButtonItem listener.
        findViewById<CellButtonStack>(ViewIds.buttonStack).setButtonItemClickListener { _: View, position: Int ->
            clickListener.onSelected(position)
        }
    }

    /**
     * No view references are cached; every get and set looks the view up again.
     */
    override var buttonsLayoutVisibility: Int
        get() = findViewById<LinearLayout>(ViewIds.buttonsLayout).visibility
        set(visibility) {
            findViewById<LinearLayout>(ViewIds.buttonsLayout).visibility = visibility
        }

    override val closedEventButton: Button
        get() = findViewById<Button>(ViewIds.closedEventBtn)

    override val consultationCountView: TextView
        get() = findViewById<TextView>(ViewIds.consultationCntTxt)

    override val goConsultationButton: Button
        get() = findViewById<Button>(ViewIds.goConsultationStatusBtn)

    override fun hideButtonStack() {
        findViewById<CellButtonStack>(ViewIds.buttonStack).visibility = View.GONE
    }


    override fun getButtonStack(consultationBtnList: ArrayList<RequestConsultationType>): CellButtonStack {
        // This loop only makes slots visible and never hides any.
        for (it in consultationBtnList) {
            when (it) {
                RequestConsultationType.CALL -> {
                    findViewById<CellButtonStack>(ViewIds.buttonStack).setFirstButtonVisibility(View.VISIBLE)
                    findViewById<CellButtonStack>(ViewIds.buttonStack)
                        .setFirstButtonText(Resource.getString(R.string.event_detail_call_btn))
                }
                RequestConsultationType.CHATTING -> {
                    findViewById<CellButtonStack>(ViewIds.buttonStack).setSecondButtonVisibility(View.VISIBLE)
                    findViewById<CellButtonStack>(ViewIds.buttonStack)
                        .setSecondButtonText(Resource.getString(R.string.event_detail_chatting_btn))
                }
                // RESERVATION and REALTIME_RESERVATION share the third slot; if both are listed,
                // the later entry's label wins.
                RequestConsultationType.RESERVATION -> {
                    findViewById<CellButtonStack>(ViewIds.buttonStack).setThirdButtonVisibility(View.VISIBLE)
                    findViewById<CellButtonStack>(ViewIds.buttonStack).setThirdButtonText(getConsultationLabel(consultationType))
                }
                RequestConsultationType.REALTIME_RESERVATION -> {
                    findViewById<CellButtonStack>(ViewIds.buttonStack).setThirdButtonVisibility(View.VISIBLE)
                    // Takes this string from the view's context rather than from Resource.
                    findViewById<CellButtonStack>(ViewIds.buttonStack).setThirdButtonText(getContext().getString(R.string.do_realtime_consultation))
                }
                else -> {}
            }
        }

        return findViewById<CellButtonStack>(ViewIds.buttonStack)
    }

    /**
     * DOCTOR and TENDER get their own labels; every other type, EVENT included, uses the
     * call-reservation label.
     */
    private fun getConsultationLabel(consultationType: ConsultationType): String {
        return when (consultationType) {
            ConsultationType.DOCTOR -> Resource.getString(R.string.consult_request_to_doctor)
            ConsultationType.TENDER -> Resource.getString(R.string.reserve_consult)
            else -> Resource.getString(R.string.event_detail_call_reservation_btn)
        }
    }
}
