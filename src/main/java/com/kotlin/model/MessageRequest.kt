/*
 * Base for outgoing message requests. Subclasses define validity and conversion to a Message, and
 * type carries no @Expose.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.MessageType

abstract class MessageRequest(
    @Expose
    var uid: String?,
    @Expose
    var message: String?,
    @Expose
    var recipientMemberId: Long?,
    var type: MessageType
) {

    abstract fun isValid(): Boolean

    abstract fun toMessage(): Message
}
