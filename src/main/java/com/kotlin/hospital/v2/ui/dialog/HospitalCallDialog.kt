/*
 * Asks the user to confirm calling a hospital, showing its name with call and cancel buttons. Call
 * dials the hospital's consultation number when one exists, logs the call to three analytics
 * trackers and then dismisses; cancel only dismisses. The listeners set up in init call onConfirm,
 * which is declared further down; this works because no click can arrive before construction ends.
 */
package com.kotlin.hospital.v2.ui.dialog

import app.analytics2.JapanAnalytics
import android.content.Context
import android.widget.Button
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.cell.element.button.CellButton
import com.valravo.sister.util.AppRouter
import com.kotlin.base.ui.BindingDialog
import com.kotlin.facebook.FacebookTracker
import com.kotlin.hospital.v2.data.model.response.Hospital
import app.databinding.ButtonTextBinding2
import app.analytics5.AmplitudeLogger

class HospitalCallDialog(context: Context, hospital: Hospital) : BindingDialog<ButtonTextBinding2>(context) {
    override fun getLayoutResId(): Int = R.layout.dialog_hospital_call

    init {
        findViewById<CellButton>(ViewIds.callBtn)
            .setOnClickListener { onCallClick() }
        findViewById<Button>(ViewIds.cancelBtn)
            .setOnClickListener { onCancelClick() }
        makeBackgroundTransparent()

        binding.setText(hospital.name)
    }

    /**
     * Without a consultation number nothing is dialled or logged, but the dialog still closes.
     */
    private val onConfirm = {
        hospital.hospitalConsultationPhoneNumber?.let { phoneNumber ->
            AppRouter.dialPhone(context, phoneNumber)

            JapanAnalytics.logPurchaseDetails(false, null, hospital.id, null, null, null)
            FacebookTracker.logJapanEvent(null, hospital.id)

            AmplitudeLogger.trackPhoneOnHospitalPopup(hospital.detailItem.getHospital())
        }

        dismiss()
    }

    private fun onCallClick() = onConfirm()
    private fun onCancelClick() = dismiss()
}
