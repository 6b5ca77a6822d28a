/*
 * Gson request body carrying one non-null name string.
 */
package com.kotlin.model.member

import com.google.gson.annotations.Expose

data class MemberNameRequest(
    @Expose
    val name: String
)
