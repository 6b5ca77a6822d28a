package app.payment.model

import com.google.gson.annotations.Expose
import com.iamport.sdk.data.sdk.IamPortRequest

/**
 * The server's answer to a payment request: the payment's id, polled for its result, and what the payment SDK
 * needs to take the payment.
 */
data class PaymentInfoData(
    @Expose val paymentId: Long,
    @Expose val iamport: Iamport,
) {
    data class Iamport(
        @Expose val userCode: String,
        @Expose val request: IamPortRequest,
        @Expose val impUid: String?,
    )
}
