/*
 * Pairs a message id with a visit time, both marked @Expose for Gson.
 */
package com.kotlin.model.chatting

import com.google.gson.annotations.Expose

data class ChattingVisitRequest(
    @Expose val msgId: String,
    @Expose val visitTime: Long
)
