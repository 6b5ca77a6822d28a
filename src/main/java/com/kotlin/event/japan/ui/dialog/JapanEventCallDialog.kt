/*
 * Shows a two-button dialog with an event's title and its hospital's name. When the call button is
 * pressed, it logs the call to several analytics trackers and passes the hospital's consultation
 * number to the dialer. The click runs through the CallAction stored in callAction, which closes
 * the dialog whether or not a number exists. The init block connects both buttons and fills the
 * binding's two texts from the event.
 */
package com.kotlin.event.japan.ui.dialog

import app.analytics5.AmplitudeLogger
import android.content.Context
import android.widget.Button
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.cell.element.button.CellButton
import com.valravo.sister.util.AppRouter
import com.kotlin.base.ui.BindingDialog
import com.kotlin.event.japan.data.model.response.JapanEvent
import com.kotlin.facebook.FacebookTracker
import app.analytics2.JapanAnalytics
import app.databinding.ButtonTextBinding

class JapanEventCallDialog(context: Context, event : JapanEvent) : BindingDialog<ButtonTextBinding>(context) {
    override fun getLayoutResId(): Int =
        R.layout.dialog_event_call

    // Logs the call and dials the hospital's consultation number, then closes the dialog
    private inner class CallAction(private val event: JapanEvent, private val context: Context) : () -> Unit {
        override fun invoke()
        {
            // If the hospital has no consultation number, nothing is logged or dialed and only the
            // dismiss below runs.
            event.eventHospitalInfos.hospitalConsultationPhoneNumber?.let { phoneNumber ->
                JapanAnalytics.logPurchaseDetails(false, event.id, event.eventHospitalInfos.id, event.eventTagInfos?.operationType, event.eventTagInfos?.treatmentCategoryTagList,event.eventTagInfos?.treatmentList)
                FacebookTracker.logJapanEvent(event, event.eventHospitalInfos.id)
                AmplitudeLogger.trackPhoneOnEventPopup(event.toCardModel().getEvent())
                AppRouter.dialPhone(context,
                    phoneNumber)
            }
            // This sits outside the let, so the dialog also closes when there is no phone number.
            this@JapanEventCallDialog.dismiss()
        }
    }

    private val callAction : () -> Unit = CallAction(event , context)

    init{
        findViewById<CellButton>(ViewIds.callBtn).setOnClickListener {
         callAction.invoke()
        }
        // Cancel only closes the dialog and logs nothing.
        findViewById<Button>(ViewIds.cancelBtn).setOnClickListener{
            this@JapanEventCallDialog.dismiss()
        }
        makeBackgroundTransparent()
        binding.setSecondaryText(event.eventHospitalInfos.name)
        binding.setPrimaryText(event.title)
    }

}
