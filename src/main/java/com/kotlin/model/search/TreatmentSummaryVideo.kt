/*
 * Summary of a treatment video that implements VideoInterface and adds a subtitle and play time.
 */
package com.kotlin.model.search

import com.google.gson.annotations.Expose
import com.kotlin.amplitude.ganguntv.AmplitudeGangunTvService
import com.kotlin.model.VideoInterface

data class TreatmentSummaryVideo (
    @Expose override val id: Long,
    @Expose override val title: String?,
    @Expose val subTitle: String?,
    @Expose override val thumbnailImage: String?,
    @Expose override val originUri: String?,
    @Expose val playTime: String?
) : VideoInterface {
    /**
     * Each read builds a new AmplitudeGangunTvService around this video; no instance is kept.
     */
    val amplitudeService: AmplitudeGangunTvService
        get() = AmplitudeGangunTvService(this)
}
