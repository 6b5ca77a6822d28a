package com.valravo.sister.jobs

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.JobScreenTest
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.kotlin.doctor.data.model.response.DoctorInterface
import org.junit.After
import com.kotlin.youtube.YouTubeViewActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DoctorJobsTest : JobScreenTest() {

    @After
    fun controlVariant() = remoteConfigVariant("ab_gns_tv_show", null)

    /**
     * Job 30: a doctor's page shows the doctor's video, which a tap plays (in the ab_gns_tv_show A variant; in the
     * other the page starts with the doctor), the doctor, the treatments of the doctor's reviews and the history, and its
     * reserve button asks the doctor.
     */
    @Test
    fun doctorDetailShowsTheDoctorReviewsAndVideo() {
        signIn()
        remoteConfigVariant("ab_gns_tv_show", "A")
        val activity = open<Activity> { AppRouter.openDoctorDetailById(it, 3L) }

        val rows = find(activity.window.decorView, RecyclerView::class.java)!!
        assertTrue(shows(activity, "Eyelid surgery explained"))
        tapText(activity, "Eyelid surgery explained")
        assertEquals(YouTubeViewActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        rows.scrollToPosition(1)
        assertTrue(shows(activity, "Dr. Choi Yuna"))
        rows.scrollToPosition(2)
        assertTrue(shows(activity, "Incisional double eyelid"))
        // the one review that names this doctor
        assertEquals(1, texts(activity).count { it == "Incisional double eyelid" })
        scrollToEnd(activity.window.decorView)
        assertTrue(shows(activity, "Ten years of eye and nose surgery."))
        assertTrue(shows(activity, "Ask the doctor"))
    }

    /** Job 31: a hospital's doctors, loaded page by page from doctor/infos; the language filter opens the language list. */
    @Test
    fun doctorListShowsTheHospitalsDoctors() {
        signIn()
        val activity = open<Activity> { AppRouter.openDoctorList(it, 1L) }

        assertTrue(shows(activity, "Dr. Park Sora"))
        tapText(activity, "Language")
        assertTrue(settle { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) }.orEmpty().contains("English") })
    }

    /**
     * Job 32: picking a doctor while writing a review: the search lists the hospital's doctors, then those of the typed
     * name, and hands the picked doctor back.
     */
    @Test
    fun doctorSearchHandsThePickedDoctorBack() {
        signIn()
        val activity = launchFromFragment { AppRouter.startDoctorSearchForResult(it, 1L) }
        assertTrue(shows(activity, "Dr. Park Sora"))
        assertTrue(texts(activity).none { "Dr. Lee Hana" in it })

        type(activity.window.decorView, "Choi")
        assertTrue(settle { texts(activity).let { t -> t.any { "Dr. Choi Yuna" in it } && t.none { "Dr. Park Sora" in it } } })
        touchText(activity.window.decorView, "Dr. Choi Yuna Doctor")

        val picked = shadowOf(activity).resultIntent.getParcelableExtra<DoctorInterface>("doctor")
        assertEquals(3L, picked!!.id)
    }
}
