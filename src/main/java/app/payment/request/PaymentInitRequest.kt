/*
 * Request body that starts payment of one purchase through a provider and pay method, with a
 * loyalty-point amount to redeem.
 */
package app.payment.request

import app.payment.provider.PaymentProvider
import com.google.gson.annotations.Expose

data class PaymentInitRequest(
    @Expose val purchaseId: Long,
    @Expose val payModule: PaymentProvider,
    @Expose val payMethod: String,
    @Expose val redeemLoyaltyPointsAmount: Int,
)
