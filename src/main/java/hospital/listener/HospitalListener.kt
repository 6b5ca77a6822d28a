package hospital.listener

import com.kotlin.model.hospital.Hospital

/**
 * Interface for handling hospital selection events.
 */
interface HospitalListener {
    /**
     * Single callback carrying the selected hospital to the implementing listener.
     */
    fun onHospitalSelected(hospital: Hospital)
}
