package ui.view

import com.kotlin.model.doctor.Doctor

/**
 * addHeader appends the header with the total record count, while lookup goes by list position.
 */
interface DoctorView {

    fun addHeader(recordsTotal: Long)

    fun clearDoctors()

    fun addDoctor(doctor: Doctor)

    fun getDoctor(position: Int): Doctor

    fun notifyDataSetChanged()
}
