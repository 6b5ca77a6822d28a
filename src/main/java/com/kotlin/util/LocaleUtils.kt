/*
 * Reads the JVM default locale and derives locale strings, country checks, and a flag icon or flag
 * emoji from it. Every check goes through getCurrentLocale, which logs the locale on each call and
 * keeps no cached copy, so a change to the default locale shows up on the next call.
 */
package com.kotlin.util

import com.valravo.sister.R
import logging.Logger2
import java.util.Locale

object LocaleUtils {

    /**
     * returns full language-country (ex. ko-KR) in String
     */
    fun getCurrentLocaleString(): String {
        // Example: a default locale that prints as ko_KR becomes ko-KR.
        return getCurrentLocale().toString().replace("_", "-")
    }

    /**
     * returns the available locales that have a two-letter country code with a display name,
     * keeping only one locale per display country
     */
    fun getUniqueCountryLocales() = Locale.getAvailableLocales()
        .filter { !it.country.isNullOrBlank() }
        .filter { it.country.length == 2 }
        .filter { it.displayCountry != it.country }
        .distinctBy { it.displayCountry }

    /**
     * Any country other than Korea or Japan, including an empty string, gets the Taiwan icon.
     */
    fun getFlagResId(country: String) = when (country) {
        Locale.KOREA.country -> R.drawable.ic_country_korea
        Locale.JAPAN.country -> R.drawable.ic_country_japan
        else -> R.drawable.ic_country_taiwan
    }

    fun getCurrentLocale(): Locale {
        val locale = Locale.getDefault()
        Logger2.debug("current locale: $locale")
        return locale
    }

    fun getCurrentLanguage(): String {
        return getCurrentLocale().language
    }

    fun isJapan(): Boolean {
        // Locale equality compares the whole locale, so a bare "ja" with no country does not count
        // as Japan.
        return getCurrentLocale() == Locale.JAPAN
    }

    fun isKorea(): Boolean {
        return getCurrentLocale() == Locale.KOREA
    }

    fun isKoreaOrJapan(): Boolean {
        return getCurrentLocale() == Locale.KOREA || getCurrentLocale() == Locale.JAPAN
    }

    fun toFlagEmoji(locale: Locale): String {
        val country = locale.country
        return try {
            // Each letter's offset from 'A' is added to a fixed base code point, so "KR" becomes
            // the two code points 10 and 17 above that base. A country shorter than two characters
            // throws StringIndexOutOfBoundsException and yields an empty string.
            val firstLetter = Character.codePointAt(country, 0) - 0x41 + 0x1F1E6
            val secondLetter = Character.codePointAt(country, 1) - 0x41 + 0x1F1E6
            String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        } catch (e: StringIndexOutOfBoundsException) {
            ""
        }
    }
}
