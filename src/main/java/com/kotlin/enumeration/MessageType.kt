package com.kotlin.enumeration

/**
 * A message's "type" field holds one of these names.
 */
enum class MessageType {
    TEXT,
    IMAGE,
    BUTTON,
}
