/*
 * Implements PaymentRepository by passing each call to one PaymentService method and returning its
 * ResponseModel as is. Receipts come from getPayment and status from getSupportPayMethods.
 * cancelPayment goes to createPayment, and refundPayment goes to createLoyaltyPointPayment.
 */
package app.payment.repository

import app.payment.model.PaymentInfoData
import app.payment.model.PaymentReceipt
import app.payment.model.PaymentStatus
import app.payment.request.PaymentInitRequest
import app.payment.request.PointInitRequest
import com.kotlin.http.PaymentService
import com.kotlin.model.ResponseModel

/**
 * No caching or retry happens here, so failures reach callers however PaymentService reports them.
 */
class PaymentRepositoryImpl(
    private val paymentService: PaymentService,
) : PaymentRepository() {
    override suspend fun fetchReceipt(id: Long): ResponseModel<PaymentReceipt> {
        return paymentService.getPayment(id)
    }

    override suspend fun fetchStatus(): ResponseModel<PaymentStatus> {
        return paymentService.getSupportPayMethods()
    }

    override suspend fun cancelPayment(request: PaymentInitRequest): ResponseModel<PaymentInfoData> {
        return paymentService.createPayment(request)
    }

    override suspend fun refundPayment(request: PointInitRequest): ResponseModel<PaymentInfoData> {
        return paymentService.createLoyaltyPointPayment(request)
    }
}
