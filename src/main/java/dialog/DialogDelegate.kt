package dialog

import android.app.Activity
import com.kotlin.dialog.UpdateDialogs

/**
 * Shows the app update dialogs that the login screen's view model asks for; other dialogs are not its own.
 */
class DialogDelegate(private val activity: Activity) {
    fun show(type: DialogType) {
        when (type) {
            DialogType.SOFT_APP_UPDATE -> UpdateDialogs.createSoftUpdateDialog(activity)?.show()
            DialogType.FORCE_APP_UPDATE -> UpdateDialogs.createForceUpdateDialog(activity)?.show()
            else -> {}
        }
    }
}
