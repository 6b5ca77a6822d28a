/*
 * Decides when to show the dialog that asks users to enable notifications, using SkipTimeChecker
 * for timing and two PrefsStore flags. A nudge is due only while notifications are off, and each
 * due check pushes the next due time forward. The visibility flag is cleared by resetNudgeFlags
 * once notifications are on, so a later due check skips the dialog once and sets the flag again.
 * dismissNudge closes the dialog and clears the popup flag after permission is granted.
 */
package com.kotlin.util

import android.content.Context
import com.kotlin.dialog.PushNudgeDialog
import com.kotlin.enumeration.BuildType
import com.kotlin.enumeration.PrefType
import com.kotlin.enumeration.SkipTimeType

object PushNudgeManager {
    /**
     * Reset flags when notification permission is already enabled.
     */
    fun resetNudgeFlags(context: Context) {
        if (!NotificationChannelHelper.isNotificationEnabled(context, null)) return

        // Set to false so that, if notifications are turned off later, the first due nudge is
        // skipped.
        PrefsStore.putBoolean(PrefType.RECENT_PUSH_NUDGE_DIALOG_VISIBILITY_TYPE, false)

        PrefsStore.putBoolean(PrefType.AMPLITUDE_COMPLETE_PUSH_POPUP, false)
    }

    /**
     * Show nudge dialog if conditions are met.
     */
    fun showNudgeIfNeeded(context: Context, pushNudgeDialog: PushNudgeDialog) {
        if (!shouldShowNudge()) return
        if (NotificationChannelHelper.isNotificationEnabled(context, null)) return

        // The next time is postponed before the dialog is shown, so the next nudge waits the full
        // interval however this one ends.
        scheduleNudge()

        // Defaults to true, so the first due check shows the dialog.
        val visibility = PrefsStore.getBoolean(PrefType.RECENT_PUSH_NUDGE_DIALOG_VISIBILITY_TYPE, true)

        if (visibility == true) {
            pushNudgeDialog.show()

            PrefsStore.putBoolean(PrefType.AMPLITUDE_COMPLETE_PUSH_POPUP, true)
        } else {
            PrefsStore.putBoolean(PrefType.RECENT_PUSH_NUDGE_DIALOG_VISIBILITY_TYPE, true)
        }
    }

    /**
     * Dismiss dialog when permission is granted.
     */
    fun dismissNudge(context: Context, pushNudgeDialog: PushNudgeDialog) {
        if (!NotificationChannelHelper.isNotificationEnabled(context, null)) return

        pushNudgeDialog.dismiss()

        clearPushPopupFlag()
    }

    /**
     * Determine if the nudge should be shown.
     */
    private fun shouldShowNudge(): Boolean {
        return if (BuildType.RELEASE.buildType == "release") {
            // Release timing uses isTimeToShow; other builds use isTimeToShowAtHour with hour 12.
            SkipTimeChecker.isTimeToShow(SkipTimeType.PUSH_SETTING_NUDGE)
        } else {
            SkipTimeChecker.isTimeToShowAtHour(SkipTimeType.PUSH_SETTING_NUDGE, 12)
        }
    }

    /**
     * Schedule next nudge time.
     */
    private fun scheduleNudge() {
        if (BuildType.RELEASE.buildType == "release") {
            // The release interval is two months; other builds wait two days.
            SkipTimeChecker.postponeByMonths(2, SkipTimeType.PUSH_SETTING_NUDGE)
        } else {
            SkipTimeChecker.postponeByDays(2, SkipTimeType.PUSH_SETTING_NUDGE)
        }
    }

    /**
     * Clear push popup flag.
     */
    private fun clearPushPopupFlag() {
        val key = PrefType.AMPLITUDE_COMPLETE_PUSH_POPUP
        // Writes only when the flag is set, which avoids a redundant write.
        if (PrefsStore.getBoolean(key, false)) {
            PrefsStore.putBoolean(key, false)
        }
    }
}
