package app.view.contract

import com.kotlin.model.DialogSimpleWindow

/**
 * Adds showing and dismissing a DialogSimpleWindow to BaseView.
 */
interface DialogView : BaseView {
    fun showDialog(dialog: DialogSimpleWindow)
    fun dismissDialog()
}
