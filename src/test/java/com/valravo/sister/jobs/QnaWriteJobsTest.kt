package com.valravo.sister.jobs

import android.app.Activity
import com.valravo.sister.JobScreenTest
import android.widget.EditText
import app.analytics3.NavigationEvent
import com.google.gson.JsonArray
import com.kotlin.base.GlobalNavigationDelegate
import com.valravo.sister.cell.element.button.CellButton
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Writes of the treatment Q&A, apart from the reads so each class's stand-in starts from the seed. */
@RunWith(RobolectricTestRunner::class)
class QnaWriteJobsTest : JobScreenTest() {

    /** Job 48: asking about a product posts the typed question with the product. */
    @Test
    fun askingAQuestionPostsIt() {
        signIn()
        val activity = open<Activity> { GlobalNavigationDelegate(it).navigate(NavigationEvent.GO_TREATMENT_PRODUCT_WRITE_QUESTION, 1L) }

        find(activity.window.decorView, EditText::class.java)!!.setText("Does the price include the check-ups?")
        settle { find(activity.window.decorView, CellButton::class.java)!!.isEnabled }
        find(activity.window.decorView, CellButton::class.java)!!.performClick()

        assertTrue(awaitUntil {
            (server.dataAt("user/v2/treatment/qna/questions") as JsonArray).any {
                it.asJsonObject.get("text")?.asString == "Does the price include the check-ups?" && it.asJsonObject.getAsJsonObject("product")?.get("id")?.asLong == 1L
            }
        })
    }

    /** Job 49: answering a question posts the typed answer to the question's answers. */
    @Test
    fun answeringAQuestionPostsTheAnswer() {
        signIn()
        val activity = open<Activity> { GlobalNavigationDelegate(it).navigate(NavigationEvent.GO_TREATMENT_PRODUCT_WRITE_ANSWER, 1L to null) }

        find(activity.window.decorView, EditText::class.java)!!.setText("Mine took two weeks.")
        settle { find(activity.window.decorView, CellButton::class.java)!!.isEnabled }
        find(activity.window.decorView, CellButton::class.java)!!.performClick()

        assertTrue(awaitUntil {
            (server.dataAt("user/v2/treatment/qna/answers") as JsonArray).any { it.asJsonObject.get("text")?.asString == "Mine took two weeks." }
        })
    }
}
