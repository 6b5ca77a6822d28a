/*
 * Holds accepted credit cards and an extra note, and derives a comma-separated summary; the two
 * fields are parcelled in matching order.
 */
package com.kotlin.hospital.v2.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class CreditCardInfo(
    @Expose private val creditCards: ArrayList<String>?,
    @Expose private val etc: String?
) : Parcelable {
    val creditCardSummary: String?
        get() = run {
            // With no cards, a non-blank etc alone is the summary; if etc is also blank, the
            // result is null for a null list or "" for an empty one.
            if (creditCards.isNullOrEmpty() && etc.isNullOrBlank().not()) {
                return etc
            }

            // Works on a copy so the stored list stays unchanged between calls
            val cards = creditCards?.let { ArrayList(it) }
            // Example: cards ["VISA","AMEX"] with etc "cash" gives "VISA, AMEX, cash".
            if (cards.isNullOrEmpty().not() && etc.isNullOrBlank().not()) {
                cards?.add(etc!!)
            }

            cards?.joinToString(", ")
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(creditCards)
        dest.writeString(etc)
    }

    companion object CREATOR : Parcelable.Creator<CreditCardInfo> {
        override fun createFromParcel(parcel: Parcel): CreditCardInfo {
            return CreditCardInfo(parcel.createStringArrayList(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CreditCardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
