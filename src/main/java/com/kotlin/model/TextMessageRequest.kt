/*
 * Text message to send: isValid gates it, and toMessage builds the local Message from uid, type
 * name and text.
 */
package com.kotlin.model

import com.kotlin.enumeration.MessageType

class TextMessageRequest(
    uid: String?,
    message: String?,
    recipientMemberId: Long?
) : MessageRequest(uid, message, recipientMemberId, MessageType.TEXT) {

    /**
     * Needs a uid, non-blank text and a recipient id above zero.
     */
    override fun isValid(): Boolean {
        // A null recipient counts as 0, so it fails the check.
        return !uid.isNullOrBlank() && !message.isNullOrBlank() && (recipientMemberId ?: 0L) > 0L
    }

    override fun toMessage(): Message {
        val message = Message()
        message.uid = this.uid
        // Always "TEXT" here, since the type is fixed by the constructor call.
        message.type = this.type.name
        message.message = this.message
        return message
    }
}
