/*
 * Request body setting or clearing a block of the given type; id and flag may be null.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.MessageBlockType

class MessageBlockRequest(
    @Expose
    val type: MessageBlockType,
    @Expose
    val blockeeMemberId: Long?,
    @Expose
    val block: Boolean?
)
