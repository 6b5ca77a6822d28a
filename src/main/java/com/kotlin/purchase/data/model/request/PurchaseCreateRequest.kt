/*
 * Parcelable body for creating a purchase at a hospital, with an optional campaign and a list of
 * bundle items whose quantity defaults to 1. Fields are marked with Gson @Expose so they are
 * included when serializing with expose-only rules.
 */
package com.kotlin.purchase.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseCreateRequest(
    @Expose
    val hospitalId: Long,
    @Expose
    val campaignId: Long? = null,
    @Expose
    val items: List<Items>,
) : Parcelable {
    @Parcelize
    data class Items(
        @Expose
        val bundleId: Long,
        @Expose
        val quantity: Int = 1,
    ) : Parcelable
}
