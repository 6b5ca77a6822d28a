/*
 * Contract for a doctor selection screen that shows a doctor, opens doctor search and shows list
 * dialogs.
 */
package app.view.contract

import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.doctor.Doctor

/**
 * Gets setRefreshing from RefreshableView.
 */
interface DoctorSelectView : RefreshableView {
    fun showDoctor(doctor: Doctor)
    fun openDoctorSearch()
    fun setupViews()
    fun showListDialog(dialog: DialogSimpleListWindow)
}
