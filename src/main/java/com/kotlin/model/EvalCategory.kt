/*
 * Gson-mapped description of one evaluation category; when Gson honours @Expose, these fields are
 * serialized, and sequence uses the JSON key seq.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.EvalCategoryType
import com.kotlin.enumeration.EntityType
import com.kotlin.evaluation.data.model.enumeration.EvalProcess

data class EvalCategory(
    @Expose
    val id: Long,
    @Expose
    val entityType: EntityType,
    @Expose
    val evalProcess: EvalProcess,
    @Expose
    val categoryType: EvalCategoryType,
    @Expose
    @SerializedName("seq")
    val sequence: Int,
    @Expose
    val withText: Boolean,
    @Expose
    val message: String,
)
