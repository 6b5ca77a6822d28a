package ui.view

import com.kotlin.model.hospital.Hospital

/**
 * Same shape as DoctorView: removal goes by hospital id, while lookup goes by position.
 */
interface HospitalView2 {

    fun removeHospitalById(hospitalId: Long)

    fun clearHospitals()

    fun addHospital(hospital: Hospital)

    fun getHospital(position: Int): Hospital

    fun notifyDataSetChanged()
}
