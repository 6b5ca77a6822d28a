package com.kotlin.hospital.v2.viewmodel.delegate

import app.analytics3.ConversionEvent
import analytics.BrazeTracker
import com.kotlin.hospital.v2.data.model.response.Hospital

class HospitalViewTrackingDelegate {


    /**
     * Only VIEW_HOSPITAL is logged, with the hospital id and name from listItem. For that event `o` must be a non-null
     * Hospital.
     */
    fun onEvent(type: ConversionEvent, o: Any?) {
        when (type) {
            ConversionEvent.VIEW_HOSPITAL -> {
                BrazeTracker.logViewHospital((o as Hospital).listItem.toHomeWidget())
            }
            else -> {

            }

        }
    }

}
