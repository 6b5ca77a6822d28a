/*
 * Maps navigation events to screen openings through one HospitalRequestNavigator built from the
 * given Context. A detail event forwards only the hospital's id, a filter event forwards the
 * filter object unchanged, and any other event is ignored.
 */
package app.navigation3

import android.content.Context
import app.analytics3.NavigationEvent
import app.navigation.HospitalRequestNavigator
import app.hospital.filter.EnterRequestHospitalClickEventModel
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilter

class EnterRequestNavigator(private val context: Context) {

    private val router = HospitalRequestNavigator(context)

    fun handleEvent(type: NavigationEvent, data: Any?) {
        when (type) {
            NavigationEvent.GO_ENTER_REQUEST_HOSPITAL_DETAIL -> {
                // The unchecked cast throws if data is null or another type, so this event must
                // arrive with its matching payload.
                val model = data as EnterRequestHospitalClickEventModel
                navigateToDetail(model)
            }

            NavigationEvent.GO_ENTER_REQUEST_HOSPITAL_FILTER -> {
                val filter = data as EnterRequestHospitalFilter
                router.openHospitalFilter(filter)
            }
            else -> {}
        }
    }

    private fun navigateToDetail(model: EnterRequestHospitalClickEventModel) {
        router.openHospitalDetail(model.hospital.id)
    }

}
