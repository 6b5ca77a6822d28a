/*
 * Names the bundle of a purchased line by id and name, parcelable for Android.
 */
package com.kotlin.purchase.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseItemBundle(
    @Expose val id: Long,
    @Expose val name: String
) : Parcelable
