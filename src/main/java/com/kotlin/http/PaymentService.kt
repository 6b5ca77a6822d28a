/*
 * Declares suspend payment calls: listing supported pay methods, creating a payment or a
 * loyalty-point payment from a request body, and reading one payment's receipt by ID.
 */
package com.kotlin.http

import com.kotlin.model.ResponseModel
import app.payment.request.PaymentInitRequest
import app.payment.request.PointInitRequest
import app.payment.model.PaymentInfoData
import app.payment.model.PaymentReceipt
import app.payment.model.PaymentStatus

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 결제 (/user/v1/payments/)
 */
interface PaymentService {
    /**
     * payModule and apiVersion are fixed in the relative URL, so every call sends the same query.
     */
    @GET("user/v1/payments/support-pay-methods?payModule=IAMPORT&apiVersion=2021-09-29")
    suspend fun getSupportPayMethods(): ResponseModel<PaymentStatus>

    @POST("user/v1/payments")
    suspend fun createPayment(@Body body: PaymentInitRequest): ResponseModel<PaymentInfoData>

    @GET("user/v1/payments/{id}")
    suspend fun getPayment(@Path("id") id: Long): ResponseModel<PaymentReceipt>

    @POST("user/v1/payments/loyalty-point")
    suspend fun createLoyaltyPointPayment(@Body body: PointInitRequest): ResponseModel<PaymentInfoData>
}
