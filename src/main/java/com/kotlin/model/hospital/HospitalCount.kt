/*
 * Holds one sigungu code and its count, each marked @Expose for Gson.
 */
package com.kotlin.model.hospital

import com.google.gson.annotations.Expose

data class HospitalCount(
    @Expose
    val sigunguCode: String?,

    @Expose
    val count: Int,
)
