/*
 * Kinds of message block; MEMBER is the only one defined.
 */
package com.kotlin.enumeration

enum class MessageBlockType {
    MEMBER,
}
