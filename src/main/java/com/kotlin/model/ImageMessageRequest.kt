/*
 * Builds a chat request for an image message, valid once it has a uid, a positive recipient id and
 * either an uploaded url or a temporary local uri. toMessage copies these and the uploading uri
 * and size into a Message.
 */
package com.kotlin.model

import android.net.Uri
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.MessageType
import com.kotlin.extension.isGreaterLong
import com.kotlin.localmodel.Size

class ImageMessageRequest(
    uid: String?,
    recipientMemberId: Long?,
    @Expose @SerializedName("imageUrl") var imageUrl: String?,
    val tempImageUri: Uri?
) : MessageRequest(uid, null, recipientMemberId, MessageType.IMAGE) {
    /**
     * Not a constructor parameter; set it before toMessage, or the Message gets a null
     * uploadingImageSize.
     */
    var tempImageSize: Size? = null

    override fun isValid(): Boolean {
        return !uid.isNullOrBlank() &&
                ((recipientMemberId?.isGreaterLong(0L) == true) &&
                        (!imageUrl.isNullOrBlank() || tempImageUri != null)
                        )
    }

    override fun toMessage(): Message {
        val message = Message()
        message.uid = this.uid
        message.type = this.type.name
        message.message = this.message
        message.imageUrl = this.imageUrl
        message.uploadingImageUri = this.tempImageUri
        message.uploadingImageSize = tempImageSize
        return message
    }

}
