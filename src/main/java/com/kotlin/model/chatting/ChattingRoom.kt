package com.kotlin.model.chatting

import org.joda.time.b_2

data class ChattingRoom(
    val lastMessage: String? = null,
    val lastMessageTime: Long = b_2.F().B(),
    val memberReadTime: Long = b_2.F().B(),
    val hospitalReadTime: Long = b_2.F().B(),
    val hospitalLastMessageTime: Long = b_2.F().B(),
    val createTime: Long = b_2.F().B(),
    val lang: String? = null
){
    fun notReadChatting() = memberReadTime < hospitalLastMessageTime
}
