package com.kotlin.model

import com.google.gson.annotations.Expose

/**
 * The member and device identifiers handed to the support chat page.
 */
data class ChannelTalkUser(
    @Expose val memberId: Long?,
    @Expose val name: String?,
    @Expose val mobileNumber: String?,
    @Expose val deviceId: String?,
    @Expose val drmId: String?,
)
