/*
 * Sorts a push link Uri into MESSAGE, CHATTING or BASE by its path segments, using each entry's
 * typeName as the expected first segment.
 */
package com.kotlin.enumeration

import android.net.Uri

enum class NormalPushType(val typeName: String) {
    MESSAGE("msg"),
    CHATTING("chat"),
    BASE("base");

    companion object {
        fun getType(uri: Uri): NormalPushType {
            return when {
                // This case needs exactly two segments, so /msg/12 gives MESSAGE.
                uri.pathSegments.size == 2 && uri.pathSegments[0] == MESSAGE.typeName -> {
                    MESSAGE
                }
                // This case needs more than two segments, so /chat/5 falls through to BASE.
                uri.pathSegments.size > 2 && uri.pathSegments[0] == CHATTING.typeName -> {
                    CHATTING
                }
                else -> {
                    return BASE
                }
            }
        }
    }
}
