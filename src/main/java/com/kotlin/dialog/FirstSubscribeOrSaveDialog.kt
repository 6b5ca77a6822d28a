/*
 * Shows a one-time hint dialog after the first subscribe or the first document save, keyed by two
 * PrefsStore flags that default to true. showIfFirst reads the flag for the given kind and builds
 * the dialog through the private constructor. The dismiss listener set in init writes that flag to
 * false, so once this dialog is dismissed, showIfFirst no longer shows it for that kind.
 */
package com.kotlin.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import app.dialog.ResizableDialog
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.model.MemberManager
import com.kotlin.util.PrefsStore

class FirstSubscribeOrSaveDialog private constructor(
  context: Context,
  private val isSavedSubscribe: Boolean,
) : ResizableDialog(context) {

  init {
    setSizeRatios(0.8f, null)
    setDismissListener {
      if (isSavedSubscribe) {
        PrefsStore.putBoolean2("IS_FIRST_SUBSCRIBE", false)
      } else {
        PrefsStore.putBoolean2("IS_FIRST_DOCUMENT_SAVE", false)
      }
    }
  }

  private val appRouter = AppRouter(context)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.dialog_first_subscribe_or_save)
    findViewById<TextView>(ViewIds.title).text = if (isSavedSubscribe) {
      context.getString(R.string.saved_review_dialog_title)
    } else {
      context.getString(R.string.save_dialog_title)
    }

    findViewById<TextView>(ViewIds.cancel_btn).setOnClickListener {
      dismiss()
    }

    // Dismisses first, which clears the flag, then opens the user's profile on the saved-review
    // tab for subscribes or the saved-community tab otherwise; when MemberManager.user is null,
    // only the dismissal happens.
    findViewById<TextView>(ViewIds.confirm_btn).setOnClickListener {
      dismiss()
      val user = MemberManager.user
      if (user != null) {
        val initialTab = if (isSavedSubscribe) UserProfileTabType.SAVED_REVIEW else UserProfileTabType.SAVED_COMMUNITY
        appRouter.userProfileNavigator.goUserProfile(user.id, tabType = initialTab)
      }
    }
  }

  companion object {
    /**
     * Returns true only when a dialog was shown; a null context or an already-cleared flag for the
     * given kind returns false. Example: isSavedSubscribe=false with IS_FIRST_DOCUMENT_SAVE still
     * true shows the save variant and returns true.
     */
    fun showIfFirst(context: Context?, isSavedSubscribe: Boolean): Boolean {
      if (context != null) {
        if (isSavedSubscribe && PrefsStore.getBoolean2("IS_FIRST_SUBSCRIBE", true)) {
          FirstSubscribeOrSaveDialog(
            context,
            isSavedSubscribe
          ).show()
          return true
        } else if (!isSavedSubscribe && PrefsStore.getBoolean2("IS_FIRST_DOCUMENT_SAVE", true)) {
          FirstSubscribeOrSaveDialog(
            context,
            isSavedSubscribe
          ).show()
          return true
        }
      }
      return false
    }
  }
}
