/*
 * Wraps a result code and the nested profile, both nullable for Gson parsing.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose

data class NaverProfileResultModel(@Expose val resultcode: String?,
                         @Expose val response: NaverProfileModel?)
