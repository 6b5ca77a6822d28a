package ui.view

import com.kotlin.model.doctor.Doctor

/**
 * Removal goes by doctor id, while lookup goes by list position.
 */
interface DoctorView {

    fun removeDoctorById(doctorId: Long)

    fun clearDoctors()

    fun addDoctor(doctor: Doctor)

    fun getDoctor(position: Int): Doctor

    fun notifyDataSetChanged()
}
