/*
 * Hospital fields of an evaluation response, each marked @Expose for Gson.
 */
package com.kotlin.evaluation.data.model.response

import com.google.gson.annotations.Expose

data class EvaluationHospital(
    @Expose val id: Long,
    @Expose val name: String?,
    @Expose val profileImage: String?,
    @Expose val sigungu: String?
)
