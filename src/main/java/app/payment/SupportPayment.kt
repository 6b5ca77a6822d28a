/*
 * Pairs a payment method code with its display name and maps that code to the SDK's PayMethod
 * enum.
 */
package app.payment

import com.google.gson.annotations.Expose
import com.iamport.sdk.data.sdk.PayMethod

data class SupportPayment(
    /** 결제수단 코드 */
    @Expose
    private val payMethodCode: String,

    /** 결제수단 명 */
    @Expose
    private val payMethodName: String
) {
    /** 결제수단 코드 */
    fun getPayMethodCode(): String {
        return payMethodCode
    }

    /** 결제수단 명 */
    fun getPayMethodName(): String {
        return payMethodName
    }

    /** 결제수단 Enum값 */
    fun toPayMethod(): PayMethod {
        // Compares the lowercased code with the enum names, so "CARD" gives card; any code with no
        // match falls back to card.
        return PayMethod.values().find { it.name == payMethodCode.lowercase() } ?: PayMethod.card
    }
}
