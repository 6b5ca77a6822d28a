/*
 * Blind-restore request body whose Kotlin names differ from their JSON keys in three places:
 * userName is sent as "name", residentRegiNumber as "idNumber" and address as "addr".
 */
package com.kotlin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.BlindRestoreReason

data class BlindRestoreRequest (
    @Expose
    @SerializedName("name")
    val userName: String,
    @Expose
    @SerializedName("idNumber")
    val residentRegiNumber: String,
    @Expose
    val phoneCountryCode: String,
    @Expose
    val phoneNational: String,
    @Expose
    val email: String,
    @Expose
    @SerializedName("addr")
    val address: String,
    @Expose
    val reasonList: List<BlindRestoreReason>,
    @Expose
    val reasonDetail: String,
    @Expose
    val blindRequestId: Long

)
