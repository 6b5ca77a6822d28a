/*
 * Carries a reward amount and a banner image URL, parcelable and marked with Gson's Expose
 * annotation.
 */
package com.kotlin.analytics.remoteconfig

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignUpRewardPopUpPayload(
        @Expose val amount: Long,
        @Expose val bannerImageUrl: String
) : Parcelable
