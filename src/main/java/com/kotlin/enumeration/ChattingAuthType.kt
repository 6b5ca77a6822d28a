package com.kotlin.enumeration

/**
 * Who wrote a chat message.
 */
enum class ChattingAuthType {
    MEMBER,
    HOSPITAL,
    ADMIN,
}
