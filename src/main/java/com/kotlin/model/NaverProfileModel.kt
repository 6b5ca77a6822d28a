/*
 * Holds the nullable id and email of a profile parsed with Gson.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose

data class NaverProfileModel(@Expose val id: String?,
                             @Expose val email: String?)
