/*
 * Gson model whose nullable member is read from the JSON key memberDTO.
 */
package com.kotlin.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.model.Member

data class SignUpValidate(
    @SerializedName("memberDTO")
    @Expose
    val member: Member?
)
