package app.view.contract

import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.doctor.Doctor

/**
 * Gets setRefreshing from RefreshableView. showEmpty here is separate from BaseView.openMainClearTask.
 */
interface DoctorSelectView : RefreshableView {
    fun showDoctor(doctor: Doctor)
    fun openDoctorSearch()
    fun setupViews()
    fun showListDialog(dialog: DialogSimpleListWindow)
}
