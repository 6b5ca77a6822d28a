/*
 * Groups one purchased line's product, bundle, contained items, pricing and quantity; @Parcelize
 * needs every nested type to be Parcelable.
 */
package com.kotlin.purchase.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseItem(
    @Expose val product: PurchaseItemProduct,
    @Expose val bundle: PurchaseItemBundle,
    @Expose val items: List<PurchaseItemItem>,
    @Expose val pricing: PurchasePrice,
    @Expose val quantity: Int
) : Parcelable
