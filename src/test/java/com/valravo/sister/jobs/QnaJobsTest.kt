package com.valravo.sister.jobs

import android.widget.EditText
import com.google.gson.JsonArray
import com.kotlin.base.GlobalNavigationDelegate
import com.valravo.sister.cell.element.button.CellButton
import app.analytics3.NavigationEvent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QnaJobsTest : JobTest() {

    /** Job 46: a treatment product's questions are listed. */
    @Test
    fun questionListShowsTheProductsQuestions() {
        signIn()
        val activity = launchFrom { GlobalNavigationDelegate(it).navigate(NavigationEvent.GO_TREATMENT_PRODUCT_QNA_LIST, 1L) }

        assertTrue(shows(activity, "Is the package price the total cost?"))
    }

    /** Job 47: a question opens with its answers. */
    @Test
    fun questionDetailShowsItsAnswers() {
        signIn()
        val activity = launchFrom { GlobalNavigationDelegate(it).navigate(NavigationEvent.GO_TREATMENT_PRODUCT_QUESTION_DETAIL, 1L) }

        assertTrue(shows(activity, "Is the package price the total cost?"))
        assertTrue(shows(activity, "Yes, the price covers the surgery and the check-ups."))
    }

    /** Job 49: answering a question posts the typed answer to the question's answers. */
    @Test
    fun answeringAQuestionPostsTheAnswer() {
        signIn()
        val activity = launchFrom { GlobalNavigationDelegate(it).navigate(NavigationEvent.GO_TREATMENT_PRODUCT_WRITE_ANSWER, 1L to null) }

        find(activity.window.decorView, EditText::class.java)!!.setText("Mine took two weeks.")
        settle { find(activity.window.decorView, CellButton::class.java)!!.isEnabled }
        find(activity.window.decorView, CellButton::class.java)!!.performClick()

        assertTrue(awaitUntil {
            (server.dataAt("user/v2/treatment/qna/answers") as JsonArray).any { it.asJsonObject.get("text")?.asString == "Mine took two weeks." }
        })
    }
}
