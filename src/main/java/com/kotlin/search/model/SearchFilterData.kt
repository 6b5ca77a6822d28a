/*
 * Defines a recursive search filter tree that both Gson and Android parcels can carry.
 */
package com.kotlin.search.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * Each node nests further filters in childSearchFilterList, which may be null rather than empty.
 */
@Parcelize
data class SearchFilterData(
    @Expose
    val id: Long,
    @Expose
    val name: String,
    @Expose
    val originId: Long,
    @Expose
    val originType: SearchFilterOriginType,
    @Expose
    val childSearchFilterList: List<SearchFilterData>?
) : Parcelable
