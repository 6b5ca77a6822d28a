/*
 * Chat message model whose plain properties are stored in Firebase Realtime Database. The getters
 * marked @Exclude hold local-only state for sending, failure, read marks and image upload, and the
 * database skips them.
 */
package com.kotlin.model

import android.net.Uri
import com.google.firebase.database.Exclude
import com.kotlin.enumeration.MessageType
import com.kotlin.localmodel.Size

class Message {

    var createTime: Long? = null

    var imageUrl: String? = null

    var memberId: Long? = null

    var message: String? = null

    var type: String? = null

    var uid: String? = null


    @get:Exclude
    var isShowUserImage: Boolean = true


    @get:Exclude
    var isOnSending: Boolean = false


    @get:Exclude
    var isSendFailed: Boolean = false


    @get:Exclude
    var isReadMarkVisible: Boolean = false


    @get:Exclude
    var uploadingImageUri: Uri? = null


    @get:Exclude
    var uploadingImageSize: Size? = null


    /**
     * Matches the stored type string to a MessageType by exact name; gives null when the type is
     * missing or unknown.
     */
    @Exclude
    fun getTypeEnum() = type?.let { type ->
        MessageType.values().find { it -> it.name == type }
    }

    @Exclude
    fun isUploadedOnServer() = !isOnSending && !isSendFailed

    /**
     * Compares uid only, so copies with different text or state still match.
     */
    @Exclude
    fun checkEqual(target: Message): Boolean {
        return this.uid == target.uid
    }
}
