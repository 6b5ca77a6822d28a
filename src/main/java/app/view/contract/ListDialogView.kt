/*
 * Refreshable contract that shows list dialogs and opens hospital detail by id or hospital search.
 */
package app.view.contract

import com.kotlin.model.DialogSimpleListWindow

interface ListDialogView : RefreshableView {
    fun showListDialog(dialog: DialogSimpleListWindow)
    fun openHospitalDetail(id: Long)
    fun setupViews()
    fun openHospitalSearch()
}
