/*
 * Wraps the exposed list of supported SupportPayment methods, which its getter returns as is.
 */
package app.payment

import com.google.gson.annotations.Expose

/**
 * 지원 결제수단 목록
 */
data class SupportPaymentMethods(
    @Expose private val supportPayMethodList: List<SupportPayment>
) {
    fun getSupportPayMethodList() = supportPayMethodList
}
