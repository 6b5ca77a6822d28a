/*
 * Lifecycle states of a payment: initialized, purchased, then fully or partially canceled.
 */
package com.kotlin.purchase.data.model.enumeration

// 결제 상태
enum class PurchaseStatus {
    INITIALIZED,
    PURCHASED,
    CANCELED_ALL,
    CANCELED_PARTIAL
}
