package ui.view

import com.kotlin.model.hospital.Hospital

/**
 * Same shape as DoctorView: addHeader appends the header with the total record count, while
 * lookup goes by position.
 */
interface HospitalView2 {

    fun addHeader(recordsTotal: Long)

    fun clearHospitals()

    fun addHospital(hospital: Hospital)

    fun getHospital(position: Int): Hospital

    fun notifyDataSetChanged()
}
