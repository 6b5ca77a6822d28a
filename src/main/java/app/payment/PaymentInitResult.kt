/*
 * Holds the Gson-exposed reply to starting a payment; only its id and payParam can be read from
 * outside.
 */
package app.payment

import com.google.gson.annotations.Expose

data class PaymentInitResult(
    @Expose
    private val id: Long,

    @Expose
    private val payMethod: SupportPayment?,

    @Expose
    private val payModule: String?,

    @Expose
    private val payParam: PayParam,

    @Expose
    private val purchaseId: Long
) {
    /** 결제정보 ID */
    fun getId(): Long {
        return id
    }

    /** 결제정보  */
    fun getPayParam(): PayParam {
        // Call toIamPortRequest on this to build the Iamport SDK request.
        return payParam
    }
}
