/*
 * One body-part entry parsed from the concern-navigator widget JSON, holding its title, its icons
 * and its concern filters.
 */
package com.kotlin.home.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConcernBodyPartSearchFilter(
    @Expose val id: Long,
    @Expose val title: String,
    @Expose val buttonIcons: ButtonIcons,
    @Expose val itemList: List<ConcernSearchFilter>
) : Parcelable
