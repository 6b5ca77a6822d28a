package com.valravo.sister

import app.navigation.HospitalDetailNavigator
import app.navigation.HospitalRequestNavigator
import com.kotlin.activity.HospitalListActivity
import com.kotlin.hospital.activity.HospitalDetailRenewActivity
import com.kotlin.hospital.enter.ui.EnterRequestHospitalListActivity
import com.kotlin.hospital.v2.ui.activity.HospitalDetailActivity
import com.kotlin.hospital.v2.ui.fragment.HospitalTabFragment
import com.kotlin.hospital.v2.viewmodel.delegate.HospitalDetailLauncher
import com.valravo.sister.util.AppRouter
import android.app.Activity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HospitalJobsTest : JobScreenTest() {

    @Before
    fun signedIn() = signIn()

    /** Job 24: the hospital tab lists the server's hospitals. */
    @Test
    fun hospitalTabListsTheHospitals() {
        val fragment = hosted(HospitalTabFragment())

        assertTrue(awaitUntil { "Bright Eye Clinic" in texts(fragment) })
    }

    /** Job 25: the hospital detail shows the hospital the server holds. */
    @Test
    fun hospitalDetailShowsTheHospital() {
        val activity = started(HospitalDetailActivity::class.java) { HospitalDetailLauncher(it).openHospitalDetail(1) }

        assertTrue(awaitUntil { "Bright Eye Clinic" in texts(activity) })
    }

    /** Job 26: the renewed hospital detail shows the hospital the server holds. */
    @Test
    fun renewedHospitalDetailShowsTheHospital() {
        val activity = started(HospitalDetailRenewActivity::class.java) { HospitalDetailNavigator(it).goHospitalDetail(1) }

        assertTrue(awaitUntil { "Bright Eye Clinic" in texts(activity) })
    }

    /** Job 27: the hospital list shows the server's hospitals. */
    @Test
    fun hospitalListShowsTheHospitals() {
        val activity = started(HospitalListActivity::class.java) { AppRouter.openHospitalList(it) }

        assertTrue(awaitUntil { "Bright Eye Clinic" in texts(activity) })
    }

    /** Job 28: picking a hospital for a review lists the server's hospitals and hands the picked one back. */
    @Test
    fun hospitalPickHandsThePickedHospitalBack() {
        AppRouter.startHospitalSearchForResult(hosted(Fragment()))
        val picker = next<Activity>()
        assertTrue(awaitUntil { "Bright Eye Clinic" in texts(picker) })

        touchText(picker.window.decorView, "Bright Eye Clinic")

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(1L, shadowOf(picker).resultIntent.getSerializableExtra("hid"))
    }

    /** Job 29: the enter-request list shows the hospitals members asked for. */
    @Test
    fun enterRequestListShowsTheRequestedHospitals() {
        val activity = started(EnterRequestHospitalListActivity::class.java) { HospitalRequestNavigator(it).openHospitalList() }

        assertTrue(awaitUntil { "12 requests" in texts(activity) })
    }
}
