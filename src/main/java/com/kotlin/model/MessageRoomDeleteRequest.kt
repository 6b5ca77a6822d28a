/*
 * Gson request body whose single exposed field is a member id.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose

data class MessageRoomDeleteRequest(
    @Expose val memberId: Long,
)
