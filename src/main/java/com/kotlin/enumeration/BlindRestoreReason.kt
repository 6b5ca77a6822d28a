package com.kotlin.enumeration

/**
 * Reasons a member may give when asking for blinded content to be restored.
 */
enum class BlindRestoreReason {
    USER_DECLARE_FACT,
    USER_DECLARE_PUBLIC_PROFIT,
    USER_DECLARE_NOT_COPY,
    USER_DECLARE_NOT_DEFAME,
    USER_DECLARE_NOT_INSULT,
}
