/*
 * Chat room state whose timestamps default to the current epoch milliseconds when the object is
 * constructed.
 */
package com.kotlin.model.chatting

import org.joda.time.DateTime

data class ChattingRoom(
    val lastMessage: String? = null,
    val lastMessageTime: Long = DateTime.now().millis,
    val memberReadTime: Long = DateTime.now().millis,
    val hospitalReadTime: Long = DateTime.now().millis,
    val hospitalLastMessageTime: Long = DateTime.now().millis,
    val createTime: Long = DateTime.now().millis,
    val lang: String? = null
){
    /**
     * True if the member read before the hospital's latest message; equal times count as read.
     */
    fun notReadChatting() = memberReadTime < hospitalLastMessageTime
}
