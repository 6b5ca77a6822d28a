package com.kotlin.enumeration

/**
 * What a button in a chat message does.
 */
enum class ChattingButtonActionType {
    EVAL_CHAT,
    REJECT,
    VISIT,
}
