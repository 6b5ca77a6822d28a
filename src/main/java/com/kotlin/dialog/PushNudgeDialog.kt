/*
 * Shows a centered dialog that nudges the user to turn on push notifications. One button opens the
 * app's notification settings and then closes the dialog, and the other just closes it.
 */
package com.kotlin.dialog

import android.content.Context
import android.widget.Button
import app.databinding.EmptyStateBinding3
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.base.ui.BindingDialog

class PushNudgeDialog(
    context: Context
) : BindingDialog<EmptyStateBinding3>(context) {

    init {

        findViewById<Button>(ViewIds.goNotiSettingBtn).setOnClickListener { onGoSettings() }
        findViewById<Button>(ViewIds.passBtn).setOnClickListener { dismiss() }

        makeBackgroundTransparent()
        // Back presses and outside touches are turned off, so only the two buttons close the
        // dialog.
        setBackPressEnabled(false)
        setTouchOutsideCancelable(false)
    }

    override fun getLayoutResId(): Int = R.layout.dialog_push_nudge

    /**
     * The listener set in init reads this at tap time, after it has been initialized.
     */
    private val onGoSettings: () -> Unit = {
        AppRouter.openAppNotificationSettings(context)
        dismiss()
    }
}
