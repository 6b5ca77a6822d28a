package com.valravo.sister.jobs

import android.app.Activity
import com.valravo.sister.JobScreenTest
import com.kotlin.enumeration.EntityType
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EvaluationJobsTest : JobScreenTest() {

    /** Job 37: an event's evaluations are listed with their text. */
    @Test
    fun evaluationListShowsTheEventsEvaluations() {
        signIn()
        val activity = open<Activity> { AppRouter(it).evaluationNavigator.goEvaluationReviewList(EntityType.EVENT, 1L) }

        assertTrue(shows(activity, "Kind staff and a clear explanation."))
    }

    /** Job 38: one evaluation opens with its text and its comments. */
    @Test
    fun evaluationDetailShowsTheEvaluationAndItsComments() {
        signIn()
        val activity = open<Activity> { AppRouter(it).evaluationNavigator.openEvaluationDetail(1L) }

        assertTrue(shows(activity, "Kind staff and a clear explanation."))
        assertTrue(shows(activity, "Thanks, that helps."))
    }
}
