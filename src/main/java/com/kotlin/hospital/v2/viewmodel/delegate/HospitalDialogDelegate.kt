/*
 * Shows the hospital dialog chosen by a CallAccessType. CALL opens a call dialog for the Hospital
 * payload, and ACCESS_DENIED shows a message dialog whose confirm button finishes the host
 * activity. Other types do nothing.
 */
package com.kotlin.hospital.v2.viewmodel.delegate

import android.app.Activity
import android.content.Context
import android.view.View
import com.valravo.sister.R
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.hospital.v2.data.model.enumeration.CallAccessType
import com.kotlin.hospital.v2.data.model.response.Hospital
import com.kotlin.hospital.v2.ui.dialog.HospitalCallDialog
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Resource

class HospitalDialogDelegate(val context: Context) {


    /**
     * cancelable is false, so the confirm button, which finishes the activity, is the only way
     * out of this dialog.
     */
    private fun createAccessDeniedDialog() = DialogSimpleWindow(
        description = Resource.getString(R.string.access_denied_dialog_description),
        positiveTxt = Resource.getString(R.string.confirm),
        positiveClickListener = ::finishActivity,
        cancelable = false,
    )

    /**
     * Used as the confirm listener, so context must be an Activity or the cast throws on click.
     */
    private fun finishActivity(view: View) {
        (context as Activity).finish()
    }

    private fun showCallDialog(hospital: Hospital) {
        HospitalCallDialog(context, hospital).show()
    }

    /**
     * o is read only for CALL, where it must be a non-null Hospital; ACCESS_DENIED ignores it.
     */
    fun showDialog(type: CallAccessType, o: Any?) {
        when (type) {
            CallAccessType.CALL -> {
                showCallDialog(o as Hospital)
            }
            CallAccessType.ACCESS_DENIED -> {
                // A new window model and dialog are built on every ACCESS_DENIED call.
                val dialog = SimpleMessageDialog(context, createAccessDeniedDialog())
                dialog.show()
            }
            else -> {

            }
        }
    }
}
