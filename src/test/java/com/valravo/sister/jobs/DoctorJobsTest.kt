package com.valravo.sister.jobs

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.JobScreenTest
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DoctorJobsTest : JobScreenTest() {

    /** Job 30: a doctor's page shows the doctor, the treatments of the doctor's reviews, and the doctor's history. */
    @Test
    fun doctorDetailShowsTheDoctorAndReviews() {
        signIn()
        val activity = open<Activity> { AppRouter.openDoctorDetailById(it, 1L) }

        assertTrue(shows(activity, "Dr. Park Sora"))
        assertTrue(shows(activity, "Incisional double eyelid"))
        find(activity.window.decorView, RecyclerView::class.java)!!.run { scrollToPosition(adapter!!.itemCount - 1) }
        assertTrue(shows(activity, "Ten years of eye and nose surgery."))
    }

    /** Job 31: a hospital's doctors, loaded page by page from doctor/infos. */
    @Test
    fun doctorListShowsTheHospitalsDoctors() {
        signIn()
        val activity = open<Activity> { AppRouter.openDoctorList(it, 1L) }

        assertTrue(shows(activity, "Dr. Park Sora"))
    }

    /** Job 32: picking a doctor while writing a review: the search lists the hospital's doctors. */
    @Test
    fun doctorSearchListsDoctorsToPick() {
        signIn()
        val activity = launchFromFragment { AppRouter.startDoctorSearchForResult(it, 1L) }

        assertTrue(shows(activity, "Dr. Park Sora"))
    }
}
