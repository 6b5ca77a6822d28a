package com.valravo.sister.jobs

import android.app.Activity
import com.valravo.sister.JobScreenTest
import com.kotlin.base.GlobalNavigationDelegate
import app.analytics3.NavigationEvent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QnaJobsTest : JobScreenTest() {

    /** Job 46: a treatment product's questions are listed. */
    @Test
    fun questionListShowsTheProductsQuestions() {
        signIn()
        val activity = open<Activity> { GlobalNavigationDelegate(it).navigate(NavigationEvent.GO_TREATMENT_PRODUCT_QNA_LIST, 1L) }

        assertTrue(shows(activity, "Is the package price the total cost?"))
    }

    /** Job 47: a question opens with its answers. */
    @Test
    fun questionDetailShowsItsAnswers() {
        signIn()
        val activity = open<Activity> { GlobalNavigationDelegate(it).navigate(NavigationEvent.GO_TREATMENT_PRODUCT_QUESTION_DETAIL, 1L) }

        assertTrue(shows(activity, "Is the package price the total cost?"))
        assertTrue(shows(activity, "Yes, the price covers the surgery and the check-ups."))
    }
}
