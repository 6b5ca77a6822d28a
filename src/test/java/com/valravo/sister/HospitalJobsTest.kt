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
import android.widget.ImageButton
import android.widget.TextView
import com.kotlin.activity.DoctorListActivity
import com.kotlin.hospital.v2.ui.dialog.HospitalCallDialog
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel
import com.kotlin.hospital.fragments.HospitalEvaluationFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.After
import com.kotlin.youtube.YouTubeViewActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HospitalJobsTest : JobScreenTest() {

    @Before
    fun signedIn() = signIn()

    @After
    fun controlVariant() = remoteConfigVariant("ab_gns_tv_show", null)

    /** Job 24: the hospital tab lists the server's hospitals. */
    @Test
    fun hospitalTabListsTheHospitals() {
        val fragment = hosted(HospitalTabFragment())

        assertTrue(awaitUntil { "Bright Eye Clinic" in texts(fragment) })
    }

    /** Job 25: the hospital detail shows the hospital, and its call button opens the call dialog for it. */
    @Test
    fun hospitalDetailCallsTheHospital() {
        val activity = started(HospitalDetailActivity::class.java) { HospitalDetailLauncher(it).openHospitalDetail(1) }
        assertTrue(awaitUntil { "Bright Eye Clinic" in texts(activity) })

        tap(views(activity.window.decorView).first { it is ImageButton && it.contentDescription == "Call" })

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is HospitalCallDialog && "Bright Eye Clinic" in texts(dialog.window!!.decorView))
    }

    /**
     * Job 26: the renewed hospital detail lists the hospital's reviews in its tab, its video (the ab_gns_tv_show A variant,
     * picked as the app's developer override does) plays when tapped, and "More doctors" opens its doctors; its
     * consultation buttons are a hospital's (an event's reserve button would read "Call to reserve").
     */
    @Test
    fun renewedHospitalDetailShowsReviewsAndMoreDoctors() {
        remoteConfigVariant("ab_gns_tv_show", "A")
        val activity = started(HospitalDetailRenewActivity::class.java) { HospitalDetailNavigator(it).goHospitalDetail(1) }
        assertTrue(shows(activity, "The consultation was kind and the result looks natural."))
        assertTrue(shows(activity, "Reserve a consultation"))
        tapText(activity, "Eyelid surgery explained")
        assertEquals(YouTubeViewActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        tapText(activity, "More doctors")

        assertTrue(next<Activity>() is DoctorListActivity)
    }

    /** Job 26: the renewed detail's evaluation tab, once the pager lets its view go, leaves no observer on its view model. */
    @Test
    fun evaluationTabLetGoLeavesNoObservers() {
        val activity = started(HospitalDetailRenewActivity::class.java) { HospitalDetailNavigator(it).goHospitalDetail(1) }
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        assertTrue(settle { pager.adapter?.count == 4 })
        pager.currentItem = 3
        settle()
        val evaluations = activity.supportFragmentManager.fragments.first { it is HospitalEvaluationFragment }
        val viewModel = evaluations.getViewModel<EvaluationReviewViewModel>()
        assertTrue(viewModel.getNavigationEvent().hasObservers())

        pager.currentItem = 0
        settle()

        assertFalse(viewModel.getNavigationEvent().hasObservers())
    }

    /** Job 27: the hospital list shows the server's hospitals, those of a picked language once it is picked. */
    @Test
    fun hospitalListShowsTheHospitals() {
        val activity = started(HospitalListActivity::class.java) { AppRouter.openHospitalList(it) }
        assertTrue(awaitUntil { "Bright Eye Clinic" in texts(activity) })

        tapText(activity, "Language")
        settle { ShadowDialog.getLatestDialog() != null }
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Japanese")

        assertTrue(settle { "Line Nose Clinic" in texts(activity) && "Bright Eye Clinic" !in texts(activity) })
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

    /** Job 29: from the enter-request list a member opens a hospital and asks it to join; the request reaches the stand-in,
     *  which keeps it: reopened, the hospital has the request counted and answers requested. */
    @Test
    fun enterRequestVoteReachesTheStandIn() {
        val list = started(EnterRequestHospitalListActivity::class.java) { HospitalRequestNavigator(it).openHospitalList() }
        assertTrue(awaitUntil { "12 requests" in texts(list) })

        tapText(list, "12 requests")
        val detail = next<Activity>()
        assertTrue(shows(detail, "10:00-19:00"))
        assertTrue(views(detail.window.decorView).any { it.id == R.id.enterInfoTitle && (it as TextView).text == app.getString(R.string.operating_time) })
        tapText(detail, "Ask this hospital to join")

        assertTrue(awaitUntil { server.dataAt("hospital/enter/request/1/like") != null })
        val again = started(EnterRequestHospitalListActivity::class.java) { HospitalRequestNavigator(it).openHospitalList() }
        tapText(again, "13 requests")
        assertTrue(shows(next(), "Request sent"))
    }

    /** Job 29: a search in the enter-request list that finds no hospital says so. */
    @Test
    fun enterRequestSearchWithoutMatchSaysSo() {
        val list = started(EnterRequestHospitalListActivity::class.java) { HospitalRequestNavigator(it).openHospitalList() }
        assertTrue(awaitUntil { "Shibuya Eye Clinic" in texts(list) })

        type(list.findViewById(R.id.enterRequestHospitalSearchView), "zzz")

        assertTrue(shows(list, "No hospital found"))
    }
}
