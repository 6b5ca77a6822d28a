package app.payment.model

/**
 * A payment as the server reports it (GET user/v1/payments/{id}): app.payment.Payment.
 */
typealias PaymentReceipt = app.payment.Payment
