package com.valravo.sister.jobs

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.kotlin.view.component.inputset.InputSetBigTextBox
import com.valravo.sister.JobScreenTest
import com.kotlin.enumeration.EntityType
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EvaluationJobsTest : JobScreenTest() {

    /** Job 37: an event's evaluations are listed with their text; marking one helpful reaches the stand-in and shows. */
    @Test
    fun evaluationListHelpfulReachesTheStandIn() {
        signIn()
        val activity = open<Activity> { AppRouter(it).evaluationNavigator.goEvaluationReviewList(EntityType.EVENT, 1L) }
        assertTrue(shows(activity, "Kind staff and a clear explanation."))

        tapText(activity, "Helpful")

        assertTrue(settle { server.dataAt("eval")!!.asJsonArray.any { it.asJsonObject["id"].asLong == 1L && it.asJsonObject["hasThumbUp"].asBoolean } })
        assertTrue(shows(activity, "Helpful to 2 people"))
    }

    /** Job 38: one evaluation opens with its text and its comments. */
    @Test
    fun evaluationDetailShowsTheEvaluationAndItsComments() {
        signIn()
        val activity = open<Activity> { AppRouter(it).evaluationNavigator.openEvaluationDetail(1L) }

        assertTrue(shows(activity, "Kind staff and a clear explanation."))
        find(activity.window.decorView, RecyclerView::class.java)!!.scrollToPosition(1)
        assertTrue(shows(activity, "Thanks, that helps."))
    }

    /** Job 39: evaluating a consultation: the treatment had, a rating, then a text on the next page; the evaluation
     *  reaches the stand-in at user/v2/new-evaluations. The text item comes without its maxLength, so the default
     *  limit applies to what is typed. */
    @Test
    fun consultationEvaluationReachesTheStandIn() {
        signIn()
        server.dataAt("user/v2/new-evaluation-item-groups")!!.asJsonArray
            .flatMap { it.asJsonObject["newEvaluationItemList"].asJsonArray }.forEach { it.asJsonObject.remove("maxLength") }
        val activity = open<Activity> { AppRouter(it).evaluationNavigator.openNonSurgicalEvaluation(1L) }

        tapText(activity, "Incisional double eyelid")
        val kind = views(activity.window.decorView).first { it is TextView && it.text.toString() == "Kind" }
        tap((kind.parent as ViewGroup).getChildAt(0))
        tapText(activity, "Next")
        type(find(activity.window.decorView, InputSetBigTextBox::class.java)!!, "Clear and kind.")
        tapText(activity, "Post review")

        assertTrue(awaitUntil { server.dataAt("user/v2/new-evaluations")?.toString()?.contains("Clear and kind.") == true })
        assertTrue(server.dataAt("user/v2/new-evaluations").toString().contains("\"consultationId\":1"))
    }
}
