package app.view.contract

import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.doctor.Doctor

/**
 * Gets setRefreshing from RefreshableView. showEmpty here is separate from BaseView.showEmptyView.
 */
interface DoctorSelectView : RefreshableView {
    fun showDoctor(doctor: Doctor)
    fun showEmpty()
    fun clearRefresh()
    fun showListDialog(dialog: DialogSimpleListWindow)
}
