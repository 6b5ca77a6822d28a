/*
 * Declares payment providers as an enum with the single constant IAMPORT.
 */
package app.payment.provider

enum class PaymentProvider {
    IAMPORT
}
