package app.view.contract

import com.kotlin.model.DialogSimpleWindow

/**
 * canGoBack and isHandled are separate queries, and implementors must answer both.
 */
interface BackHandlingView : BaseView {
    fun canGoBack(): Boolean
    fun isHandled(): Boolean
    fun navigateBack()
    fun showDialog(dialog: DialogSimpleWindow)
    fun clearState()
    fun onBackPressed()
}
