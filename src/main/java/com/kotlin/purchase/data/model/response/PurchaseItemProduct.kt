/*
 * Identifies a purchased line's product by id and an optional name, parcelable for Android.
 */
package com.kotlin.purchase.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseItemProduct(
    @Expose val id: Long,
    @Expose val name: String?
) : Parcelable
