/*
 * Gson request with two optional Long fields, both defaulting to null.
 */
package com.kotlin.model.member

import com.google.gson.annotations.Expose

data class MemberFirstRequest(
    @Expose
    val firstEventOpenTime: Long? = null,
    @Expose
    val firstDocumentOpenTime: Long? = null
)
