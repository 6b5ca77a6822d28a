/*
 * Carries a treatment's rating and its count, with Parcel code generated by @Parcelize.
 */
package com.kotlin.hospital.treatmentmenu.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class TreatmentEvaluationInfo(
    @Expose val rating: Float,
    @Expose val ratingCount: Int
) : Parcelable
