package com.valravo.sister.jobs

import android.app.Activity
import android.widget.Button
import com.valravo.sister.JobScreenTest
import com.kotlin.base.GlobalNavigationDelegate
import app.analytics3.NavigationEvent
import androidx.appcompat.widget.Toolbar
import com.valravo.sister.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QnaJobsTest : JobScreenTest() {

    /** Job 46: a treatment product's questions are listed; a search keyword lists only the questions that hold it. */
    @Test
    fun questionListShowsTheProductsQuestions() {
        signIn()
        val activity = open<Activity> { GlobalNavigationDelegate(it).navigate(NavigationEvent.GO_TREATMENT_PRODUCT_QNA_LIST, 1L) }
        assertTrue(shows(activity, "Is the package price the total cost?"))

        type(activity.window.decorView, "anesthesia")

        assertTrue(settle { texts(activity).let { t -> t.any { "Is the anesthesia general or local?" in it } && t.none { "Is the package price" in it } } })
    }

    /** Job 47: the member's own question opens with its answers, and its menu offers edit and delete instead of reply. */
    @Test
    fun ownQuestionShowsItsAnswersAndOffersEditAndDelete() {
        signIn()
        val activity = open<Activity> { GlobalNavigationDelegate(it).navigate(NavigationEvent.GO_TREATMENT_PRODUCT_QUESTION_DETAIL, 1L) }

        assertTrue(shows(activity, "Yes, the price covers the surgery and the check-ups."))
        val menu = find(activity.window.decorView, Toolbar::class.java)!!.menu
        assertTrue(menu.findItem(R.id.menu_edit).isVisible && menu.findItem(R.id.menu_delete).isVisible)
        assertFalse(menu.findItem(R.id.menu_reply).isVisible)
    }

    /** Job 47: a helpful vote on an answer reaches the answer's votes and the answer shows its new count. */
    @Test
    fun helpfulVoteRefreshesTheAnswersCount() {
        signIn()
        val activity = open<Activity> { GlobalNavigationDelegate(it).navigate(NavigationEvent.GO_TREATMENT_PRODUCT_QUESTION_DETAIL, 1L) }
        assertTrue(shows(activity, "2 found this helpful"))

        tapText(activity, "Helpful")

        assertTrue(shows(activity, "3 found this helpful"))
        assertTrue(views(activity.window.decorView).first { it is Button && it.text == "Helpful" }.isSelected)
    }

    /** Job 47: a question that the server doesn't hold shows that it doesn't exist and closes. */
    @Test
    fun missingQuestionShowsItsMessageAndCloses() {
        signIn()
        val activity = open<Activity> { GlobalNavigationDelegate(it).navigate(NavigationEvent.GO_TREATMENT_PRODUCT_QUESTION_DETAIL, 99L) }

        assertTrue(settle { activity.isFinishing })
        assertEquals("This post does not exist.", ShadowToast.getTextOfLatestToast())
    }

    /** Job 47: deleting the question (menu, then the confirmation) removes it at the stand-in and closes the screen. */
    @Test
    fun deletingTheQuestionClosesTheScreen() {
        signIn()
        val activity = open<Activity> { GlobalNavigationDelegate(it).navigate(NavigationEvent.GO_TREATMENT_PRODUCT_QUESTION_DETAIL, 2L) }
        assertTrue(shows(activity, "How long is the recovery?"))

        find(activity.window.decorView, Toolbar::class.java)!!.menu.performIdentifierAction(R.id.menu_delete, 0)
        settle()
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Delete")

        assertTrue(settle { activity.isFinishing })
        assertTrue((server.dataAt("user/v2/treatment/qna/questions") as com.google.gson.JsonArray).none { it.asJsonObject.get("id").asLong == 2L })
    }
}
