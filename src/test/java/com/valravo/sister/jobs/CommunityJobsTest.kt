package com.valravo.sister.jobs

import android.widget.EditText
import com.google.gson.JsonArray
import com.kotlin.community.ui.fragment.CommunityTabFragment
import com.kotlin.activity.BlindRestoreRequestActivity
import com.kotlin.model.BlindInfo
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest : JobTest() {

    /** Job 40: the community tab lists the posts. */
    @Test
    fun communityTabListsPosts() {
        signIn()
        val activity = showTab(CommunityTabFragment())

        assertTrue(shows(activity, "How long does swelling last after eyelid surgery?"))
    }

    /** Job 41: a community post opens from the community router with its text and writer. */
    @Test
    fun postDetailShowsThePost() {
        signIn()
        val activity = launchFrom { AppRouter(it).communityNavigator.openDetail(1L, null, null) }

        assertTrue(shows(activity, "How long does swelling last after eyelid surgery?"))
        assertTrue(shows(activity, "jisoo"))
    }

    /** Job 42: editing one's post opens the writing screen filled from the stored post. */
    @Test
    fun editingAPostLoadsItIntoTheForm() {
        signIn()
        val activity = launchFrom { AppRouter(it).communityNavigator.openWrite(1L) }

        assertTrue(shows(activity, "How long does swelling last after eyelid surgery?"))
    }

    /** Job 43: the post's comments are listed and a written comment is posted to document/1/comment. */
    @Test
    fun commentsAreListedAndAWrittenCommentIsPosted() {
        signIn()
        val activity = launchFrom { AppRouter(it).communityNavigator.openDetail(1L, null, null) }
        assertTrue(shows(activity, "About two weeks for me."))

        activity.findViewById<EditText>(R.id.input).setText("Thank you all")
        activity.findViewById<android.view.View>(R.id.confirm).performClick()

        assertTrue(awaitUntil {
            (server.dataAt("document/1/comment") as JsonArray).any { it.asJsonObject.get("contents")?.asString == "Thank you all" }
        })
    }

    /** Job 45: the writer of blinded content sees the guide and asks for a restore, which starts the restore request form. */
    @Test
    fun blindGuideLetsTheWriterRequestARestore() {
        signIn()
        val guide = launch { AppRouter.openBlindGuide(it, 1L, BlindInfo(7L, "someone", 1700000000000, 1800000000000, 0L)) }
        val restore = guide.findViewById<android.view.View>(ViewIds.requestRestore)
        assertTrue(restore.visibility == android.view.View.VISIBLE)

        restore.performClick()

        val form = shadowOf(guide).nextStartedActivity
        assertTrue(form.component!!.className == BlindRestoreRequestActivity::class.java.name)
        assertTrue(form.getLongExtra("KEY_BLIND_REQUEST_ID", 0L) == 7L)
    }
}
