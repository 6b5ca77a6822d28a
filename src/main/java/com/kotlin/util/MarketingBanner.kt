/*
 * Shows the banner only when the stored flag is still true, the user is Korean, and the current
 * time falls within a fixed millisecond window. hideMarketingBanner clears the flag for good.
 */
package com.kotlin.util

import com.kotlin.model.MemberManager

object MarketingBanner {

    fun isMarketingBannerNeeded(): Boolean {
        if (!PrefsStore.getBoolean2("NEED_MARKETING_BANNER_SHOW", true)
            || !MemberManager.user.isKorean
        ) {
            return false
        }
        val currentTime = System.currentTimeMillis()
        var isNow = false
        // The banner is shown only within a fixed campaign period
        if (currentTime in 1606964400000L..1612105140000L) {
            isNow = true
        }
        return isNow
    }

    fun hideMarketingBanner() {
        PrefsStore.putBoolean2("NEED_MARKETING_BANNER_SHOW", false)
    }

}
