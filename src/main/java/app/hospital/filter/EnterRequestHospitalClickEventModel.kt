/*
 * Holds an EnterRequestHospital, its Int index and an optional EnterRequestHospitalFilter, which
 * may be null.
 */
package app.hospital.filter

import com.kotlin.hospital.enter.model.EnterRequestHospital
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilter

data class EnterRequestHospitalClickEventModel(
    val hospital: EnterRequestHospital,
    val index : Int,
    val filter : EnterRequestHospitalFilter?,
)
