package app.view.contract

import com.kotlin.model.DialogSimpleWindow

/**
 * isStoragePermissionGranted and isHandled are separate queries, and implementors must answer both.
 */
interface BackHandlingView : BaseView {
    fun isStoragePermissionGranted(): Boolean
    fun isHandled(): Boolean
    fun navigateBack()
    fun showDialog(dialog: DialogSimpleWindow)
    fun clearState()
    fun onBackPressed()
}
