/*
 * Wraps an optional list of HospitalCount entries as a ResultModel payload for Gson.
 */
package com.kotlin.model.hospital

import com.google.gson.annotations.Expose
import com.kotlin.model.ResultModel

data class HospitalCountListResultModel(
    @Expose
    val data: List<HospitalCount>?
): ResultModel()
