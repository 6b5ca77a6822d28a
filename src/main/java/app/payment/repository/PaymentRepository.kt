/*
 * Declares the suspend payment calls: fetching a receipt by id, fetching the payment status, and
 * two calls that take init requests, one for payments and one for points. Each call returns a
 * ResponseModel.
 */
package app.payment.repository

import app.payment.model.PaymentInfoData
import app.payment.model.PaymentReceipt
import app.payment.model.PaymentStatus
import app.payment.request.PaymentInitRequest
import app.payment.request.PointInitRequest
import com.kotlin.model.ResponseModel

abstract class PaymentRepository {
    abstract suspend fun fetchReceipt(id: Long): ResponseModel<PaymentReceipt>

    abstract suspend fun fetchStatus(): ResponseModel<PaymentStatus>

    abstract suspend fun cancelPayment(request: PaymentInitRequest): ResponseModel<PaymentInfoData>

    abstract suspend fun refundPayment(request: PointInitRequest): ResponseModel<PaymentInfoData>
}
