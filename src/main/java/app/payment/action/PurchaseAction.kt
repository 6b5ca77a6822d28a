/*
 * Purchase action key whose only value is CANCEL_PURCHASE.
 */
package app.payment.action

import app.state2.ActionKey

enum class PurchaseAction : ActionKey {
    CANCEL_PURCHASE
}
