/*
 * Maps language codes to supported languages.
 */
package com.kotlin.enumeration

import java.util.Locale

enum class LanguageType(val langCode: String) {
    KOREAN("ko"),
    JAPANESE("ja"),
    ENGLISH("en"),
    ETC("");

    companion object {
        /**
         * Trims and lowercases the input with Locale.ENGLISH so casing doesn't vary by device
         * locale. For example, " JA " becomes "ja" and returns JAPANESE. Null or unknown codes
         * fall through to ETC.
         */
        fun getType(langCode: String?): LanguageType {
            values().forEach {
                if (it.langCode == langCode?.trim()?.lowercase(Locale.ENGLISH)) {
                    return it
                }
            }

            return ETC
        }
    }
}
