/*
 * Outgoing message body: uuid and type are fixed when it is built, while message or imageUrl are
 * set on it afterwards.
 */
package com.kotlin.model.chatting

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.MessageType

data class ChattingRequest(
    @Expose val uuid: String,
    @Expose val type: MessageType
) {
    @Expose var message: String? = null
    @Expose var imageUrl: String? = null
}
