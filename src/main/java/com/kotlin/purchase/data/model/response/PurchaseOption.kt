/*
 * One selectable purchase option; checked is a var, so its selection can change in place.
 */
package com.kotlin.purchase.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseOption(
    @Expose val id: Long,
    @Expose val content: String,
    @Expose var checked: Boolean
) : Parcelable
