/*
 * Confirmation dialog for member withdrawal. The withdraw button hands the dialog to the
 * onWithdrawConfirmed callback and then dismisses; cancel only dismisses.
 */
package com.kotlin.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import app.dialog.ResizableDialog
import com.valravo.sister.R
import com.valravo.sister.ViewIds

class WithdrawDialog(
    context: Context,
    private val onWithdrawConfirmed: (DialogInterface) -> Unit
) : ResizableDialog(context) {

    private fun onCancelClicked(dialog: WithdrawDialog, view: View) {
        dialog.dismiss()
    }

    private fun onWithdrawClicked(dialog: WithdrawDialog, view: View) {
        // The callback runs before dismiss and receives this dialog as a DialogInterface.
        dialog.onWithdrawConfirmed(dialog)
        dialog.dismiss()
    }

    init {
        setSizeRatios(0.8f, null)
        // Outside taps can close it without calling the callback.
        setTouchOutsideCancelable(true)
    }

    override fun onCreate(saveInstanceState: android.os.Bundle?) {
        super.onCreate(saveInstanceState)

        setContentView(R.layout.dialog_member_withdraw)

        findViewById<TextView>(ViewIds.cancelBtn).setOnClickListener {
            onCancelClicked(this@WithdrawDialog, it)
        }
        findViewById<TextView>(ViewIds.withdrawBtn).setOnClickListener {
            onWithdrawClicked(this@WithdrawDialog, it)
        }
    }
}
