/*
 * Gives each notification kind its channel id. SILENT shares the NORMAL channel.
 */
package com.kotlin.enumeration

enum class NotificationType(val channelId: String) {
    NORMAL("NORMAL"),
    SILENT("NORMAL"),
    NOTICE("NOTICE"),
    AD("AD"),
    FROM_HSPT("FROM_HSPT"),
    MESSAGE("MESSAGE"),
    CHATTING("CHATTING");

    companion object {
        @JvmStatic
        fun valueOfOrNormal(str: String?): NotificationType {
            // Matches the exact, case-sensitive entry name; null or unknown strings fall back to
            // NORMAL.
            return values().find { it.name == str } ?: NORMAL
        }
    }
}
