/*
 * A Parcelable record of an earlier consultation, with every field marked for Gson serialization
 * through @Expose.
 */
package com.kotlin.model.event

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventPreviousConsultation(
        @Expose
        val id: Long,
        @Expose
        val createTime: Long,
        @Expose
        val chatRoomId: String?
) : Parcelable {

    /**
     * Null, empty and whitespace-only ids all count as no chat room.
     */
    fun hasChatRoom(): Boolean {
        return !(chatRoomId == null || chatRoomId.isBlank())
    }
}
