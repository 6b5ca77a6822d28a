package com.valravo.sister

import android.app.Activity
import com.google.gson.JsonObject
import com.kotlin.payment.normal.ui.activity.PaymentHostActivity
import com.kotlin.purchase.data.model.enumeration.PurchaseStatus
import com.kotlin.purchase.ui.activity.PurchaseDetailActivity
import com.kotlin.purchase.ui.activity.PurchaseInfoActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import purchase.navigation.PurchaseNavigator

@RunWith(RobolectricTestRunner::class)
class PurchaseJobsTest : JobScreenTest() {

    /** The purchase the server made last (the stand-in keeps it under user/v1/purchases). */
    private fun lastPurchase(): JsonObject = server.dataAt("user/v1/purchases")!!.asJsonArray.last().asJsonObject

    /** Job 61: the order sheet of a bundle creates the purchase at the server and shows what is bought, its price and its
     * options; an option picked goes with the payment's request. */
    @Test
    fun orderSheetCreatesThePurchase() {
        signIn()
        val activity = started(PurchaseDetailActivity::class.java) { PurchaseNavigator(it).goPurchaseDetail(1L, 1L, 1) }

        assertTrue(shows(activity, "Basic eyelid package"))
        assertTrue(shows(activity, "Pay 990,000 won"))
        assertEquals("INITIALIZED", lastPurchase()["status"].asString)
        assertEquals(1L, lastPurchase()["purchaseItems"].asJsonArray[0].asJsonObject["bundle"].asJsonObject["id"].asLong)

        find(activity.window.decorView, RecyclerView::class.java)!!.scrollToPosition(3) // the options row
        tapText(activity, "Please call me before my visit")
        tapText(activity, "Pay 990,000 won")
        assertTrue(awaitUntil { lastPurchase()["options"]?.toString() == """[{"id":1,"content":"I have had eyelid surgery before","checked":false},{"id":2,"content":"Please call me before my visit","checked":true}]""" })
    }

    /** Job 62: paying by card reaches the payment SDK, which answers unpaid: the app says so and the purchase stays unpaid. */
    @Test
    fun cardPaymentFailsAndLeavesThePurchaseUnpaid() {
        signIn()
        val order = started(PurchaseDetailActivity::class.java) { PurchaseNavigator(it).goPurchaseDetail(1L, 1L, 1) }
        tapText(order, "Pay 990,000 won")
        val payment = next<PaymentHostActivity>()

        assertTrue(settle { payment.isFinishing })
        assertEquals("payment service not available", ShadowToast.getTextOfLatestToast())
        assertEquals("READY", server.dataAt("user/v1/payments")!!.asJsonArray.last().asJsonObject["status"].asString)
        assertEquals("INITIALIZED", lastPurchase()["status"].asString)
    }

    /** Job 62: points that cover the whole price pay the purchase without the payment SDK; the completion leads to the purchase. */
    @Test
    fun pointsPayTheWholePrice() {
        signIn()
        server.put("rewards/user/me/loyalty-wallet/balance", JsonObject().apply { addProperty("balance", 1000000) })
        val order = started(PurchaseDetailActivity::class.java) { PurchaseNavigator(it).goPurchaseDetail(1L, 1L, 1) }
        assertTrue(shows(order, "Basic eyelid package"))
        find(order.window.decorView, RecyclerView::class.java)!!.scrollToPosition(5) // the points row
        tapText(order, "Use all")
        tapText(order, "Pay 0 won")
        val payment = next<PaymentHostActivity>()

        assertTrue(shows(payment, "Purchase complete"))
        assertEquals("PURCHASED", lastPurchase()["status"].asString)
        assertEquals(10000, server.dataAt("rewards/user/me/loyalty-wallet/balance")!!.asJsonObject["balance"].asInt)

        // the app goes home, then opens the purchase over it
        tapText(payment, "Purchase details")
        val info = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == PurchaseInfoActivity::class.java.name }
        assertTrue(shows(Robolectric.buildActivity(PurchaseInfoActivity::class.java, info).setup().get(), "Order no. purchase-${lastPurchase()["id"].asLong}"))
    }

    /** Job 63: a purchase's page shows where it was bought and its order number. */
    @Test
    fun purchaseInfoShowsThePurchase() {
        signIn()
        val activity = open<Activity> { PurchaseNavigator(it).goPurchaseInfo(1L, PurchaseStatus.PURCHASED) }

        assertTrue(shows(activity, "Bright Eye Clinic"))
        assertTrue(shows(activity, "Order no. purchase-1"))
    }

    /** Job 63: an unsealed purchase is cancelled from its page: the refund of its price reaches the server. */
    @Test
    fun unsealedPurchaseIsRefunded() {
        signIn()
        val activity = open<Activity> { PurchaseNavigator(it).goPurchaseInfo(3L, PurchaseStatus.PURCHASED) }
        tapText(activity, "Cancel purchase")
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Yes")

        assertTrue(awaitUntil { server.dataAt("user/v1/payments/commands/refund/execute")?.asJsonObject?.get("purchaseId")?.asLong == 3L })
        assertEquals(990000L, server.dataAt("user/v1/payments/commands/refund/execute")!!.asJsonObject["cancelAmount"].asLong)
        assertTrue(shows(activity, "Purchase cancelled"))
    }
}
