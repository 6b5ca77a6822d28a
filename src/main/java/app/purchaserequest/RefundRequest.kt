package app.purchaserequest

import com.google.gson.annotations.Expose

/**
 * A refund of a purchase, for the amount to cancel.
 */
data class RefundRequest(
    @Expose val purchaseId: Long,
    @Expose val cancelAmount: Long,
)
