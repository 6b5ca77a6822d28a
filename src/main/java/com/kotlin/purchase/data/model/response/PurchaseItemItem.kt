/*
 * Describes one item inside a purchased line and formats its price for display.
 */
package com.kotlin.purchase.data.model.response

import android.os.Parcelable

import com.valravo.sister.R
import com.google.gson.annotations.Expose
import com.kotlin.model.Resource

import java.text.NumberFormat

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseItemItem(
    @Expose val id: Long,
    @Expose val name: String?,
    @Expose val price: Long,
    @Expose val currency: String?
) : Parcelable {

    /**
     * Recomputed on each read and skipped when parceling, so it is always derived from price.
     */
    @IgnoredOnParcel
    val formattedPrice: String
        get() {
            // Uses default-locale grouping; for example, 15000 becomes "15,000" in an English
            // locale before insertion into won_format. Currency is ignored.
            val nf = NumberFormat.getInstance()
            return Resource.getString(R.string.won_format, nf.format(price))
        }
}
