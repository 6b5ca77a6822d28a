/*
 * Reports purchases and completed registrations to the Kakao ad tracker through its send
 * extension, logging a line through Logger2 before each.
 */
package app.analytics2

import com.kakao.ad.common.json.CompleteRegistration
import com.kakao.ad.common.json.Product
import com.kakao.ad.common.json.Purchase
import com.kakao.ad.tracker.send
import com.kotlin.model.consultation.ConsultationInterface
import logging.Logger2
import java.util.Currency
import java.util.Locale
import kotlin.math.abs

object KakaoAdTracker2 {
    fun trackPurchase(data: ConsultationInterface) {
        Logger2.log("ecommerce purchase")

        Purchase().apply {
            // A purchase is always a single product with quantity 1, priced at the absolute value
            // of realPoint.
            products = listOf(
                Product().apply {
                    quantity = 1
                    price = abs(data.realPoint).toDouble()
                }
            )
            // Currency is derived from Locale.KOREA, which gives KRW.
            currency = Currency.getInstance(Locale.KOREA)
            // The totals are computed after products is assigned, so they sum the one-element list
            // and equal quantity 1 and the product's price.
            total_quantity = products?.sumOf { it.quantity }
            total_price = products?.sumOf { it.price }
        }.send()
    }

    fun trackSignUp() {
        Logger2.log("sign up")
        CompleteRegistration().send()
    }


}
