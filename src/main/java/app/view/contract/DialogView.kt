package app.view.contract

import com.kotlin.model.DialogSimpleWindow

/**
 * Adds showing a DialogSimpleWindow and wiring the list and buttons to BaseView.
 */
interface DialogView : BaseView {
    fun showDialog(dialog: DialogSimpleWindow)
    fun bindListAndButtons()
}
