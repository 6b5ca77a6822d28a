/*
 * Declares the purchase operations as suspend functions, each returning a ResponseModel wrapper,
 * so callers need a coroutine and depend only on this abstract type while PurchaseRepositoryImpl
 * supplies the service-backed behaviour.
 */
package app.purchase

import com.kotlin.model.ResponseModel
import com.kotlin.purchase.data.model.request.PurchaseCreateRequest
import com.kotlin.purchase.data.model.response.Purchase
import com.kotlin.repository.BaseRepository
import app.purchaserequest.PurchaseRequest
import app.purchaserequest.RefundRequest

abstract class PurchaseRepository : BaseRepository() {

    abstract suspend fun createPurchase(request: PurchaseCreateRequest): ResponseModel<Purchase>
    abstract suspend fun fetchPurchase(supplyId: Long): ResponseModel<Purchase>
    abstract suspend fun refundPurchase(purchaseId: Long): ResponseModel<Purchase>
    abstract suspend fun updatePurchase(purchaseId: Long, purchaseRequest: PurchaseRequest): ResponseModel<Purchase>
    /**
     * Unlike the other methods, this one types its payload as Any.
     */
    abstract suspend fun verifyPurchase(request: RefundRequest): ResponseModel<Any>
}
