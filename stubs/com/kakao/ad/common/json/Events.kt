// Stand-in for the Kakao ad tracker SDK's event models (com.kakao.ad.common.json, not served by the registry):
// the fields the app fills before sending a purchase or a completed sign-up.
package com.kakao.ad.common.json

import java.util.Currency

open class Event

class Product {
    var quantity: Int = 0
    var price: Double = 0.0
}

class Purchase : Event() {
    var products: List<Product>? = null
    var currency: Currency? = null
    var total_quantity: Int? = null
    var total_price: Double? = null
}

class CompleteRegistration : Event()
