/*
 * Models one chat message: the @Expose constructor fields hold its content, and the mutable
 * properties below hold per-message display and sending state. Its id is the uuid, or a value
 * built from sender type, message type and creation time when the uuid is blank. getDateHashCode
 * and getTimeHashCode turn createTime into day and minute keys in the default time zone. The
 * button methods parse the JSON in data through GsonSingleTon again on every call.
 */
package com.kotlin.model.chatting

import com.google.firebase.firestore.DocumentChange
import com.google.gson.annotations.Expose
import com.kotlin.enumeration.ChattingAuthType
import com.kotlin.enumeration.ChattingButtonActionType
import com.kotlin.enumeration.MessageType
import com.kotlin.enumeration.TranslationStatus
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.model.Image
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.UUID

data class Chatting(
    @Expose private val uuid: String? = null,
    @Expose val authType: ChattingAuthType = ChattingAuthType.MEMBER,
    @Expose val type: MessageType = MessageType.TEXT,
    @Expose val createTime: Long = DateTime.now().millis,
    @Expose val message: String? = null,
    @Expose val translatedMessage: String? = null,
    @Expose val imageUrl: String? = null,
    @Expose val data: String? = null,
    @Expose val disabled: Boolean = false
): ChattingModel {
    var showChatTime = false
    var showReadMark = false
    var isSendFailed = false
    var isOnSending = false
    var showProfileImg = true
    var imagePath: String? = null
    var showTranslateButton: Boolean = true

    var profileImageUrl: String? = null

    var translationStatus: TranslationStatus = TranslationStatus.ORIGINAL

    var documentChangeType = DocumentChange.Type.ADDED

    // Fallback id derived from sender type, message type and creation time when no uuid is set
    private fun getTempUUID(): String {
        val mostSigBits = this.authType.hashCode().toLong()
        // Infix calls run left to right, so the type hash is shifted into the upper 32 bits before
        // the createTime hash is or-ed in. Messages with the same authType, type and millisecond
        // get the same fallback id.
        val leastSigBits = this.type.hashCode().toLong() shl 32 or createTime.hashCode().toLong()

        return UUID(mostSigBits, leastSigBits).toString()
    }

    fun getUUID(): String {
        // An empty or whitespace-only uuid also takes the fallback. Past this check the compiler
        // smart-casts uuid to a non-null String.
        if (this.uuid.isNullOrBlank()) return getTempUUID()
        return this.uuid
    }

    fun getDateHashCode(): String {
        // Gives a yyyyMMdd string, so every message from the same calendar day shares one key.
        return DateTime(createTime).toString(DateTimeFormat.forPattern("yyyyMMdd"))
    }

    fun getTimeHashCode(): String {
        // Same as the day key but down to the minute, so messages sent within one minute share a
        // key.
        return DateTime(createTime).toString(
            DateTimeFormat.forPattern("yyyyMMddHHmm")
        )
    }

    fun getImage(): Image {
        val image = Image(imageUrl)
        image.path = imagePath
        return image
    }

    fun getProfileImage(): Image {
        return Image(profileImageUrl)
    }

    fun getButtonList(): Array<ChattingButton> {
        return GsonSingleTon.fromJson(data, Array<ChattingButton>::class.java)
    }

    fun getButtonAction(index: Int): ChattingButtonActionType {
        val buttonList = getButtonList()

        // Each call parses data again, and an index outside the parsed array throws
        // ArrayIndexOutOfBoundsException.
        return buttonList[index].action
    }

    fun getButtonTitle(index: Int): String {
        val buttonList = getButtonList()

        return buttonList[index].title
    }
}
