/*
 * Turns a JapanEvent into flat @Expose-marked fields and nests its hospital info as a
 * WebViewJpHospital through that class's own converting constructor.
 */
package com.kotlin.web.data.model.japan

import com.google.gson.annotations.Expose
import com.kotlin.event.japan.data.model.response.JapanEvent
import com.kotlin.model.treatment.AmplitudeTreatmentInfo

data class WebViewJpEvent(
    @Expose val id: Long,
    @Expose val title: String,
    @Expose val titleImage: String,
    @Expose val cost: Long?,
    @Expose val discountedCost: Long?,
    @Expose val discountRate: Int?,
    @Expose val hospital: WebViewJpHospital,
    @Expose val amplitudeTreatmentInfo: AmplitudeTreatmentInfo?
) {
    /**
     * Prices come from eventPrice, but discountRate comes from cost; missing parts become null,
     * except titleImage, whose !! throws when eventImages or its titleImage is null.
     */
    constructor(event: JapanEvent) : this(
        id = event.id,
        title = event.title,
        titleImage = event.eventImages?.titleImage!!,
        cost = event.eventPrice?.original?.amount,
        discountedCost = event.eventPrice?.discount?.amount,
        discountRate = event.cost?.discountedRate,
        hospital = WebViewJpHospital(event.eventHospitalInfos),
        amplitudeTreatmentInfo = event.eventTagInfos?.amplitudeTreatmentInfo
    )
}
