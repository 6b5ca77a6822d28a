package app.view.contract

import com.kotlin.model.DialogSimpleWindow

/**
 * isStoragePermissionGranted and isPhonePermissionGranted are separate queries, and implementors
 * must answer both.
 */
interface BackHandlingView : BaseView {
    fun isStoragePermissionGranted(): Boolean
    fun isPhonePermissionGranted(): Boolean
    fun startPermissionRequest()
    fun showDialog(dialog: DialogSimpleWindow)
    fun setButtonListeners()
    fun onBackPressed()
}
