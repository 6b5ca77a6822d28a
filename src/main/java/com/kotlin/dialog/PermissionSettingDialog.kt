/*
 * Blocking dialog that lists the needed permissions, one per line, and offers to open the app's
 * details settings screen. Back press and outside touches are disabled, so only the cancel and
 * go-setting buttons close it.
 */
package com.kotlin.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.dialog.ResizableDialog
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter

class PermissionSettingDialog(
    ctx: Context,
    vararg neededPermissionKorNames: String
) : ResizableDialog(ctx) {
    private var confirmListener: View.OnClickListener? = null
    private val neededPermissions: Array<out String> = neededPermissionKorNames

    private fun onCancelClicked(dialog: PermissionSettingDialog, view: View) {
        dialog.dismiss()
        dialog.confirmListener?.onClick(view)
    }

    private fun onGoSettingClicked(dialog: PermissionSettingDialog, view: View) {
        // Dismisses first, then opens the settings screen through AppRouter using the dialog's
        // context.
        dialog.dismiss()
        AppRouter.openAppDetailsSettings(dialog.context)
    }

    init {
        setSizeRatios(0.8f, null)
        // Back press and outside taps are turned off, so the user must pick one of the two
        // buttons.
        setBackPressEnabled(false)
        setTouchOutsideCancelable(false)
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        setContentView(R.layout.dialog_go_permission_setting)

        findViewById<TextView>(ViewIds.cancel).setOnClickListener { onCancelClicked(this@PermissionSettingDialog, it) }
        findViewById<TextView>(ViewIds.go_setting).setOnClickListener {
            onGoSettingClicked(this@PermissionSettingDialog, it)
        }

        // With no names given, needed_permission keeps the text from the layout.
        if (neededPermissions.isNotEmpty()) {
            val builder = StringBuilder()
            // Joins the names with a newline between each pair but none after the last; for
            // example, Camera and Storage become Camera, a newline, then Storage.
            for ((i, n) in neededPermissions.withIndex()) {
                builder.append(n)
                if (i != neededPermissions.size - 1) {
                    builder.append("\n")
                }
            }

            findViewById<TextView>(ViewIds.needed_permission).text = builder.toString()
        }
    }
}
