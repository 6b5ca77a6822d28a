package com.valravo.sister.jobs

import android.app.Activity
import com.valravo.sister.JobScreenTest
import app.analytics3.NavigationEvent
import androidx.appcompat.widget.Toolbar
import com.google.gson.JsonArray
import com.kotlin.base.GlobalNavigationDelegate
import com.kotlin.hospital.treatmentproduct.ui.activity.QuestionDetailActivity
import com.kotlin.hospital.treatmentproduct.ui.activity.WriteQuestionActivity
import com.valravo.sister.R
import com.valravo.sister.cell.element.button.CellButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Writes of the treatment Q&A, apart from the reads so each class's stand-in starts from the seed. */
@RunWith(RobolectricTestRunner::class)
class QnaWriteJobsTest : JobScreenTest() {

    /** Job 48: the question list's write button opens the form; the typed question is posted with the product and its detail opens. */
    @Test
    fun askingAQuestionFromTheListPostsItAndOpensIt() {
        signIn()
        val list = open<Activity> { GlobalNavigationDelegate(it).navigate(NavigationEvent.GO_TREATMENT_PRODUCT_QNA_LIST, 1L) }
        tapText(list, "Ask a question")
        val form = next<Activity>()
        assertTrue(form is WriteQuestionActivity)

        type(form.window.decorView, "Does the price include the check-ups?")
        settle { find(form.window.decorView, CellButton::class.java)!!.isEnabled }
        find(form.window.decorView, CellButton::class.java)!!.performClick()

        assertTrue(awaitUntil {
            (server.dataAt("user/v2/treatment/qna/questions") as JsonArray).any {
                it.asJsonObject.get("text")?.asString == "Does the price include the check-ups?" && it.asJsonObject.getAsJsonObject("product")?.get("id")?.asLong == 1L
            }
        })
        assertTrue(settle { form.isFinishing })
        assertEquals(QuestionDetailActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
    }

    /** Job 48: the edit step: the member's question opens in the form from its menu, and the changed text is put to the question. */
    @Test
    fun editingAQuestionPutsTheNewText() {
        signIn()
        val detail = open<Activity> { GlobalNavigationDelegate(it).navigate(NavigationEvent.GO_TREATMENT_PRODUCT_QUESTION_DETAIL, 1L) }
        assertTrue(shows(detail, "Is the package price the total cost?"))
        find(detail.window.decorView, Toolbar::class.java)!!.menu.performIdentifierAction(R.id.menu_edit, 0)
        val form = next<Activity>()
        assertTrue(shows(form, "Is the package price the total cost?"))

        type(form.window.decorView, "Is the package price the total cost, tax included?")
        settle { find(form.window.decorView, CellButton::class.java)!!.isEnabled }
        find(form.window.decorView, CellButton::class.java)!!.performClick()

        assertTrue(awaitUntil {
            (server.dataAt("user/v2/treatment/qna/questions") as JsonArray).any { it.asJsonObject.get("text")?.asString == "Is the package price the total cost, tax included?" }
        })
    }

    /** Job 49: answering a question posts the typed answer to the question's answers and closes the form. */
    @Test
    fun answeringAQuestionPostsTheAnswer() {
        signIn()
        val activity = open<Activity> { GlobalNavigationDelegate(it).navigate(NavigationEvent.GO_TREATMENT_PRODUCT_WRITE_ANSWER, 1L to null) }

        find(activity.window.decorView, android.widget.EditText::class.java)!!.setText("Mine took two weeks.")
        settle { find(activity.window.decorView, CellButton::class.java)!!.isEnabled }
        find(activity.window.decorView, CellButton::class.java)!!.performClick()

        assertTrue(awaitUntil {
            (server.dataAt("user/v2/treatment/qna/answers") as JsonArray).any { it.asJsonObject.get("text")?.asString == "Mine took two weeks." }
        })
        assertTrue(settle { activity.isFinishing })
    }
}
