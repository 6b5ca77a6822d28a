/*
 * Builds an international-format phone number from a country code and a national number, and can
 * star out its middle segment.
 */
package com.kotlin.util

import android.text.TextUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.hbb20.CountryCodePicker
import java.util.Locale

object PhoneNumberFormatter {
    private val defaultCountry by lazy {
        findDefaultCountry()
    }

    private fun findDefaultCountry() =
        CountryCodePicker.Language.values().firstOrNull { it.code.equals(Locale.KOREA.language, true) }

    fun formatPhoneNumber(
        countryCode: String?,
        phoneNumber: String?,
        maskingPhoneNumber: Boolean
    ): String {
        // A blank country code with a nonblank number returns the number unchanged; a blank number
        // or any non-digit input gives an empty string.
        return if (countryCode.isNullOrBlank() && !phoneNumber.isNullOrBlank()) {
            phoneNumber
        } else if (!countryCode.isNullOrBlank() && !phoneNumber.isNullOrBlank() && TextUtils.isDigitsOnly(
                countryCode
            ) && TextUtils.isDigitsOnly(
                phoneNumber
            )
        ) {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            // Digit strings too large for Int or Long throw NumberFormatException here.
            val swissNumberProto = Phonenumber.PhoneNumber().setCountryCode(countryCode.toInt())
                .setNationalNumber(phoneNumber.toLong())

            val originPhoneNumber =
                phoneNumberUtil.format(swissNumberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)

            if (maskingPhoneNumber) {
                // Only the second hyphen-separated segment is starred: X-1234-5678 becomes
                // X-****-5678, and a result without a hyphen comes back unmasked.
                originPhoneNumber.split("-").mapIndexed { index, s ->
                    if (index == 1) {
                        "*".repeat(s.length)
                    } else {
                        s
                    }
                }.joinToString("-")
            } else {
                originPhoneNumber
            }
        } else {
            ""
        }
    }
}
