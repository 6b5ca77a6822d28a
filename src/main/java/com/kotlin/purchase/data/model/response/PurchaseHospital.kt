/*
 * Holds a hospital's id, name, optional thumbnail URL and national phone, with Gson-exposed
 * fields, passed around as a Parcelable.
 */
package com.kotlin.purchase.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseHospital(
    @Expose val id: Long,
    @Expose val name: String,
    @Expose val thumbnailImageUrl: String?,
    @Expose val phoneNational: String?
) : Parcelable
