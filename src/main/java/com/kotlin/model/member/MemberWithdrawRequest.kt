/*
 * Withdrawal request body with a required reason and an optional otherReason.
 */
package com.kotlin.model.member

import com.google.gson.annotations.Expose

data class MemberWithdrawRequest(
    @Expose val reason: String,
    @Expose val otherReason: String?
)
