/*
 * Carries a nullable login id and nickname for Gson serialization.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose

data class OldUser(
    @Expose val loginId: String?,
    @Expose val nickName: String?)
