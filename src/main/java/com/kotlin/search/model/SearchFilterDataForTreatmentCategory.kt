/*
 * Wraps grouped treatment filters in a Parcelable container whose single field Gson exposes.
 */
package com.kotlin.search.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchFilterDataForTreatmentCategory(
    @Expose
    val treatmentDistribution: List<SearchTreatmentFilterGroup>
) : Parcelable
