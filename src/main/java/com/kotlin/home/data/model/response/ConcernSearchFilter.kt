/*
 * One concern inside a body-part entry, linking a concern tag id and name to a search filter id.
 */
package com.kotlin.home.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConcernSearchFilter(
    @Expose val concernTagId: Long,
    @Expose val name: String,
    @Expose val searchFilterId: Long
) : Parcelable
