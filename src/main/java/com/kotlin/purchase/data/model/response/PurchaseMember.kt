/*
 * Carries the buyer's id, name and phone parts, and derives a domestic number from
 * phoneNationalNumber alone; phoneCountryCode is never consulted.
 */
package com.kotlin.purchase.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseMember(
    @Expose val id: Long,
    @Expose val name: String?,
    @Expose val phoneCountryCode: String?,
    @Expose val phoneNationalNumber: String?
) : Parcelable {

    /** 국내 번호가 `0`으로 시작하지 않으면 앞에 `0`을 붙여 반환 */
    @IgnoredOnParcel
    val phoneNumberWithZero: String?
        get() = phoneNationalNumber?.let { phoneNumber ->
            if (phoneNumber.isNotBlank() && phoneNumber[0] != '0') {
                "0$phoneNumber"
            } else {
                // Blank or zero-led numbers pass through unchanged; for example, "1012345678"
                // becomes "01012345678". A null number yields null.
                phoneNumber
            }
        }
}
