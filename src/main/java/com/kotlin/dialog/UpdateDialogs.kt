/*
 * Builds force-update and soft-update alert dialog builders for an activity; the caller still has
 * to create and show them. The button handlers hold the activity only through a WeakReference and
 * do nothing once it has been collected. The force dialog ends the whole task on update, on exit
 * or on any dismissal. The soft dialog either opens the update page or finishes only the current
 * activity.
 */
package com.kotlin.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.valravo.sister.R
import com.kotlin.util.DeepLinkHandler
import java.lang.ref.WeakReference

class UpdateDialogs {
    companion object {
        fun createForceUpdateDialog(activity: Activity?): AlertDialog.Builder? {
            // A null activity yields no builder.
            if (activity == null) return null  // null 체크 후 빌더 생성
            val weakActivity = WeakReference(activity)
            val builder = AlertDialog.Builder(activity, R.style.AlertDialogCustom)

            // Not cancelable, so back press cannot close it. Together with the dismiss listener,
            // any dismissal calls finishAffinity on the activity.
            return builder
                .setMessage(R.string.need_force_update)
                .setIcon(R.drawable.ic_aos_63_logo)
                .setPositiveButton(R.string.do_update) { dialog, which -> onUpdateClicked(weakActivity, dialog, which) }
                .setNegativeButton(R.string.finish_app) { dialog, which -> onExitClicked(weakActivity, dialog, which) }
                .setOnDismissListener { dialog -> onDismissed(weakActivity, dialog) }
                .setCancelable(false)
        }

        fun createSoftUpdateDialog(activity: Activity?): AlertDialog.Builder? {
            if (activity == null) return null  // null 체크 후 빌더 생성
            val weakActivity = WeakReference(activity)
            val builder = AlertDialog.Builder(activity, R.style.AlertDialogCustom)

            return builder
                .setMessage(R.string.need_soft_update)
                .setIcon(R.drawable.ic_aos_63_logo)
                .setPositiveButton(R.string.do_update) { dialog, which -> onSoftUpdateClicked(weakActivity, dialog, which) }
                .setNegativeButton(R.string.use_this_version) { dialog, which -> onSoftExitClicked(weakActivity, dialog, which) }
                .setCancelable(false)
        }

        /**
         * Opens the update page first, then finishes every activity in the task. The reference is
         * re-read for each step.
         */
        private fun onUpdateClicked(weakActivity: WeakReference<Activity>, dialog: DialogInterface, which: Int) {
            weakActivity.get()?.also {
                DeepLinkHandler.openAppUpdate(it)
            }
            weakActivity.get()?.also {
                ActivityCompat.finishAffinity(it)
            }
        }

        private fun onExitClicked(weakActivity: WeakReference<Activity>, dialog: DialogInterface, which: Int) {
            weakActivity.get()?.also {
                ActivityCompat.finishAffinity(it)
            }
        }

        private fun onDismissed(weakActivity: WeakReference<Activity>, dialog: DialogInterface) {
            weakActivity.get()?.also {
                ActivityCompat.finishAffinity(it)
            }
        }

        /**
         * Opens the update page but leaves the app running.
         */
        private fun onSoftUpdateClicked(weakActivity: WeakReference<Activity>, dialog: DialogInterface, which: Int) {
            weakActivity.get()?.also {
                DeepLinkHandler.openAppUpdate(it)
            }
        }

        /**
         * Finishes only this activity; overridePendingTransition(0, 0) then suppresses the exit
         * animation.
         */
        private fun onSoftExitClicked(weakActivity: WeakReference<Activity>, dialog: DialogInterface, which: Int) {
            weakActivity.get()?.also {
                it.finish()
            }
            weakActivity.get()?.also {
                it.overridePendingTransition(0, 0)
            }
        }
    }
}
