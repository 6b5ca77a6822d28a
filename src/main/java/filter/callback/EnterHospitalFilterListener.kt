/*
 * Callback interface reporting a selected EnterRequestHospitalFilter, which may be null.
 */
package filter.callback

import com.kotlin.hospital.enter.model.EnterRequestHospitalFilter

/**
 * 필터
 */

interface EnterHospitalFilterListener {
    fun onFilterSelected(requestHospitalFilter: EnterRequestHospitalFilter?)
}
