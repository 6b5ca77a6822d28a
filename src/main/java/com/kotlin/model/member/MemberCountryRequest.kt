/*
 * Gson request body pairing a country string with a bypass flag.
 */
package com.kotlin.model.member

import com.google.gson.annotations.Expose

data class MemberCountryRequest(
    @Expose
    val country: String,

    @Expose
    val bypass: Boolean
)
