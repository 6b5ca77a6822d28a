/*
 * Implements the repository by forwarding each call straight to the injected PurchaseService with
 * the same arguments and returning its ResponseModel unchanged. No caching, mapping or error
 * handling happens here, so any exception from a service call reaches the coroutine caller.
 */
package app.purchase

import com.kotlin.http.PurchaseService
import com.kotlin.model.ResponseModel
import com.kotlin.purchase.data.model.request.PurchaseCreateRequest
import com.kotlin.purchase.data.model.response.Purchase
import app.purchaserequest.PurchaseRequest
import app.purchaserequest.RefundRequest

class PurchaseRepositoryImpl(private val purchaseService: PurchaseService) : PurchaseRepository() {

    override suspend fun createPurchase(request: PurchaseCreateRequest): ResponseModel<Purchase> {
        return purchaseService.createPurchase(request)
    }

    override suspend fun fetchPurchase(supplyId: Long): ResponseModel<Purchase> {
        return purchaseService.getRefundedPurchase(supplyId)
    }

    override suspend fun refundPurchase(purchaseId: Long): ResponseModel<Purchase> {
        return purchaseService.getPurchase(purchaseId)
    }

    /**
     * Both the id and the request body go to one service call.
     */
    override suspend fun updatePurchase(
        purchaseId: Long,
        purchaseRequest: PurchaseRequest
    ): ResponseModel<Purchase> {
        return purchaseService.preparePurchaseForPayment(purchaseId, purchaseRequest)
    }

    override suspend fun verifyPurchase(request: RefundRequest): ResponseModel<Any> {
        return purchaseService.executeRefund(request)
    }
}
