/*
 * Foreign-hospital version of the consultation buttons. It inflates its own layout into itself and
 * gives AbsConsultationButtons the views it needs through getters, and each getter looks up the
 * view id on every access. getButtonStack maps the requested consultation types onto the three
 * slots of a CellButtonStack, showing each slot and setting its label. A click on the stack
 * reports only the slot index to a ButtonItem.
 */
package com.kotlin.consultation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import app.ui.item.ButtonItem
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.cell.component.button.CellButtonStack
import com.kotlin.enumeration.RequestConsultationType
import com.kotlin.model.Resource

class ForeignConsultationButtonsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : AbsConsultationButtons(context, attributeSet) {

    init {
        // The layout is attached to this view, so every findViewById below searches its children.
        LayoutInflater.from(context).inflate(R.layout.foreign_consultation_buttons_view, this, true)
    }

    /**
     * Slots are only turned on and labelled here. No slot is ever hidden, and an empty list
     * returns the stack unchanged.
     */
    override fun getButtonStack(list: ArrayList<RequestConsultationType>): CellButtonStack {
        list.forEach {
            // Each type has a fixed slot: CHATTING uses the first, RESERVATION_CHAT the second and
            // RESERVATION the third, and any other type is ignored. For example, the list
            // [RESERVATION, CHATTING] shows the first and third slots and leaves the second
            // untouched. The order of the list does not affect where a button appears.
            when (it) {
                RequestConsultationType.CHATTING -> {
                    findViewById<CellButtonStack>(ViewIds.buttonStack).setFirstButtonVisibility(
                        View.VISIBLE
                    )
                    findViewById<CellButtonStack>(ViewIds.buttonStack).setFirstButtonText(
                        Resource.getString(
                            R.string.do_chatting_consultation
                        )
                    )
                }
                RequestConsultationType.RESERVATION_CHAT -> {
                    findViewById<CellButtonStack>(ViewIds.buttonStack).setSecondButtonVisibility(
                        View.VISIBLE
                    )
                    findViewById<CellButtonStack>(ViewIds.buttonStack).setSecondButtonText(
                        Resource.getString(
                            R.string.do_reserve
                        )
                    )
                }
                RequestConsultationType.RESERVATION -> {
                    findViewById<CellButtonStack>(ViewIds.buttonStack).setThirdButtonVisibility(
                        View.VISIBLE
                    )
                    findViewById<CellButtonStack>(ViewIds.buttonStack).setThirdButtonText(
                        Resource.getString(
                            R.string.event_detail_call_reservation_btn
                        )
                    )
                }
                else -> {
                }
            }
        }
        // The same stack view is returned whether or not any slot was changed.
        return findViewById(ViewIds.buttonStack)
    }

    override val goConsultationButton: Button
        get() = findViewById(ViewIds.goConsultationStatusBtn)

    override val consultationCountView: TextView
        get() = findViewById(ViewIds.consultationCntTxt)

    override fun setOnButtonItemClickListener(clickListener: ButtonItem) {
        // Only the slot index is passed on; the stack's first callback argument is discarded.
        findViewById<CellButtonStack>(ViewIds.buttonStack).setButtonItemClickListener { _, index ->
            clickListener.onSelected(index)
        }
    }

    override val closedEventButton: Button
        get() = findViewById(ViewIds.closedEventBtn)

    /**
     * Has no backing field: it reads and writes the buttons layout's visibility directly.
     */
    override var buttonsLayoutVisibility: Int
        get() = findViewById<LinearLayout>(ViewIds.buttonsLayout).visibility
        set(visibility) {
            findViewById<LinearLayout>(ViewIds.buttonsLayout).visibility = visibility
        }

    override fun hideButtonStack() {
        // Hides only the button stack; the other buttons and the surrounding layout keep their
        // visibility.
        findViewById<CellButtonStack>(ViewIds.buttonStack).visibility = View.GONE
    }
}
