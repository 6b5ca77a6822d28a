/*
 * Declares suspend purchase calls: create, fetch, fetch a refunded purchase, prepare a purchase
 * for payment and execute a refund. Each call wraps its result in ResponseModel.
 */
package com.kotlin.http

import com.kotlin.model.ResponseModel
import com.kotlin.purchase.data.model.request.PurchaseCreateRequest
import com.kotlin.purchase.data.model.response.Purchase
import app.purchaserequest.PurchaseRequest
import app.purchaserequest.RefundRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 구매/결제 서비스 (/user/v1/)
 */
interface PurchaseService {
    /**
     * 구매 생성
     */
    @POST("/user/v1/purchases")
    suspend fun createPurchase(@Body createPurchaseBody: PurchaseCreateRequest): ResponseModel<Purchase>

    /**
     * 구매 조회
     */
    @GET("user/v1/purchases/{id}")
    suspend fun getPurchase(@Path("id") id: Long): ResponseModel<Purchase>

    /**
     * 환불 실행
     */
    @POST("user/v1/payments/commands/refund/execute")
    suspend fun executeRefund(@Body refundRequest: RefundRequest): ResponseModel<Any>

    /**
     * The path takes a purchase ID, and the result is read into the same Purchase model that
     * getPurchase uses.
     */
    @GET("user/v1/purchases/refunded/{id}")
    suspend fun getRefundedPurchase(@Path("id") purchaseId: Long): ResponseModel<Purchase>

    /**
     * Sends the purchase ID in the path together with the request body, and gets a Purchase back.
     */
    @POST("user/v1/purchases/{id}/prepare-for-payment")
    suspend fun preparePurchaseForPayment(
        @Path("id") id: Long,
        @Body body: PurchaseRequest
    ): ResponseModel<Purchase>
}
