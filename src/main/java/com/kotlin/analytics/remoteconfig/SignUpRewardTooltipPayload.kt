/*
 * Carries a reward amount, its image URL and A/B test texts, where abTestText may be null.
 */
package com.kotlin.analytics.remoteconfig

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignUpRewardTooltipPayload(
        @Expose val amount: Long,
        @Expose val amountImageUrl: String,
        @Expose val abTestText: AbTestText?
) : Parcelable
