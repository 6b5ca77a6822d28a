package app.payment.model

/**
 * The pay methods the server supports (GET user/v1/payments/support-pay-methods): app.payment.SupportPaymentMethods.
 */
typealias PaymentStatus = app.payment.SupportPaymentMethods
