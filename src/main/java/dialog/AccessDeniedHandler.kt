/*
 * Shows a message dialog that cannot be cancelled when access is denied, and closes the hosting
 * screen once the user confirms. showDialog picks the case, createAccessDeniedDialog builds the
 * window, and onConfirmClicked finishes the activity.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.view.View
import com.valravo.sister.R
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Resource
import model.status.AccessErrorCode

class AccessDeniedHandler(val context: Context) {

    private fun createAccessDeniedDialog(): DialogSimpleWindow {
        return DialogSimpleWindow(
            description = Resource.getString(R.string.access_denied_dialog_description),
            positiveTxt = Resource.getString(R.string.confirm),
            positiveClickListener = ::onConfirmClicked,
            cancelable = false
        )
    }

    private fun onConfirmClicked(view: View) {
        // The handler's context must be an Activity, or this cast throws ClassCastException.
        val context = context as Activity
        context.finish()
    }

    fun showDialog(accessErrorCode: AccessErrorCode, data: Any?) {
        // Only ACCESS_DENIED shows a dialog. Other codes and the data argument are ignored.
        when (accessErrorCode) {
            AccessErrorCode.ACCESS_DENIED -> {
                val dialog = createAccessDeniedDialog()
                SimpleMessageDialog(context, dialog).show()
            }
            else -> Unit
        }
    }
}
