/*
 * Pairs a button title with its ChattingButtonActionType, both exposed for Gson.
 */
package com.kotlin.model.chatting

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.ChattingButtonActionType

data class ChattingButton(
    @Expose val title: String,
    @Expose val action: ChattingButtonActionType
)
