package com.valravo.sister

import android.app.Activity
import com.kotlin.purchase.data.model.enumeration.PurchaseStatus
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import purchase.navigation.PurchaseNavigator

@RunWith(RobolectricTestRunner::class)
class PurchaseJobsTest : JobScreenTest() {

    /** Job 63: a purchase's page shows where it was bought and its order number. */
    @Test
    fun purchaseInfoShowsThePurchase() {
        signIn()
        val activity = open<Activity> { PurchaseNavigator(it).goPurchaseInfo(1L, PurchaseStatus.PURCHASED) }

        assertTrue(shows(activity, "Bright Eye Clinic"))
        assertTrue(shows(activity, "Order no. purchase-1"))
    }
}
