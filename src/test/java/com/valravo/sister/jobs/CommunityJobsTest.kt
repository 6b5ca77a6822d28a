package com.valravo.sister.jobs

import android.app.Activity
import com.valravo.sister.JobScreenTest
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.AppCompatCheckBox
import com.kotlin.community.ui.activity.CommunityDetailActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.view.MenuItem
import android.widget.ListView
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import com.kotlin.community.data.model.response.Community
import com.kotlin.community.ui.fragment.CommunityTabFragment
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager
import com.kotlin.model.BlindInfo
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.app.AppCompatActivity

@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest : JobScreenTest() {

    /** Job 40: the community tab lists the posts; its Doctor topic lists only the posts of that topic. */
    @Test
    fun communityTabListsPosts() {
        signIn()
        val tab = hosted(CommunityTabFragment())
        val activity = tab.requireActivity()
        assertTrue(shows(activity, "How long does swelling last after eyelid surgery?"))

        val tabs = find(tab.requireView(), TabLayout::class.java)!!
        tapTab(tabs, "Doctor")

        val pager = find(tab.requireView(), ViewPager::class.java)!!
        fun page() = tab.childFragmentManager.findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}")!!
        assertTrue(settle { texts(page()).let { t -> t.any { "When can I wear eye makeup" in it } && t.none { "How long does swelling" in it } } })
    }

    /** Job 40, after a rotation: the recreated community tab lists the posts again. */
    @Test
    fun communityTabListsPostsAfterRecreation() {
        signIn()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, CommunityTabFragment()).commitNow()
        assertTrue(shows(host.get(), "How long does swelling last after eyelid surgery?"))

        host.recreate()
        assertTrue(shows(host.get(), "How long does swelling last after eyelid surgery?"))
    }

    /** Job 41: a community post opens from the community router with its text and writer. */
    @Test
    fun postDetailShowsThePost() {
        signIn()
        val activity = open<Activity> { AppRouter(it).communityNavigator.openDetail(1L, null, null) }

        assertTrue(shows(activity, "How long does swelling last after eyelid surgery?"))
        assertTrue(shows(activity, "jisoo"))
    }

    /** Job 44: a post is reported from its menu: the menu's Report opens the report dialog, and the picked reason is posted to report/DOCUMENT/<id>. */
    @Test
    fun postIsReportedFromItsMenu() {
        signIn()
        val activity = started(CommunityDetailActivity::class.java) { AppRouter(it).communityNavigator.openDetail(1L, null, null) }
        assertTrue(shows(activity, "How long does swelling last after eyelid surgery?"))
        tap(activity.rightMenuButton)
        val menu = find(shadowOf(app).latestPopupWindow.contentView, ListView::class.java)!!
        val report = (0 until menu.count).first { (menu.getItemAtPosition(it) as MenuItem).itemId == R.id.report }
        menu.performItemClick(menu.getChildAt(report), report, menu.getItemIdAtPosition(report))

        val dialog = ShadowDialog.getLatestDialog()
        settle { dialog.findViewById<android.view.View>(R.id.report_btn).hasOnClickListeners() }
        find(dialog.window!!.decorView, AppCompatCheckBox::class.java)!!.performClick()
        tap(dialog.findViewById(R.id.report_btn))

        assertTrue(awaitUntil { (server.dataAt("report/DOCUMENT/1") as? JsonObject)?.get("reason")?.asString == "COMMERCIAL" })
    }

    /** Job 42: the community tab's write button opens the form; a category picked from its list, the text typed, and the post sent to document. */
    @Test
    fun writingAPostSendsItsCategoryAndText() {
        signIn()
        val tab = hosted(CommunityTabFragment()).requireActivity()
        // the tab takes the Write tap once its categories have loaded (their tabs show), as a person sees
        assertTrue(shows(tab, "Questions"))
        tapText(tab, "Write")
        val activity = next<Activity>()

        tapText(activity, "Questions")
        type(activity.window.decorView, "Which clinic is best for eyelids?")
        tapText(activity, "Post")

        // the form closes with the post as the server keeps it: in its category, with its photos and date
        assertTrue(settle { activity.isFinishing })
        val post = shadowOf(activity).resultIntent.getParcelableExtra<Community>("document")!!
        assertEquals("Which clinic is best for eyelids?", post.contents)
        assertEquals("Questions", post.category.name)
        assertTrue(post.photos!!.isEmpty() && post.createTime > 0)
    }

    /** Job 42: editing one's post from its page's form: the changed text reaches the stand-in and the form closes. */
    @Test
    fun editedPostClosesItsForm() {
        signIn()
        // the form lists the categories that the community tab loaded
        assertTrue(shows(hosted(CommunityTabFragment()).requireActivity(), "Questions"))
        val activity = open<Activity> { AppRouter(it).communityNavigator.openWrite(4L) }
        assertTrue(settle { views(activity.window.decorView).any { it is EditText && it.text.toString() == "When can I wear eye makeup after eyelid surgery?" } })

        type(activity.window.decorView, "When can I wear eye makeup again?")
        tapText(activity, "Post")

        assertTrue(settle { activity.isFinishing })
        val post = (server.dataAt("document") as JsonArray).map { it.asJsonObject }.first { it.get("id").asLong == 4L }
        assertEquals("When can I wear eye makeup again?", post.get("contents").asString)
        assertEquals(1, post.getAsJsonArray("photos").size())
    }

    /** Job 43: the post's comments are listed, a comment in another language shows its translation (and offers the
     * original), one's deleted comment leaves the best comments too, and a written comment is posted to document/1/comment;
     * the post's comment count follows both, on its copies too. */
    @Test
    fun commentsAreListedAndAWrittenCommentIsPosted() {
        signIn()
        val activity = open<Activity> { AppRouter(it).communityNavigator.openDetail(1L, null, null) }
        assertTrue(shows(activity, "About two weeks for me."))
        assertTrue(texts(activity).containsAll(listOf("Like", "Reply")))
        tapText(activity, "About two weeks for me.")
        tapText(activity, "Delete")
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Yes")
        assertTrue(awaitUntil { (server.dataAt("document/1/comment/best") as JsonArray).size() == 0 })
        assertEquals(1, (server.dataAt("document/hot") as JsonArray)[0].asJsonObject["commentCount"].asInt)
        scrollToEnd(activity.window.decorView)
        tapText(activity, "View translation")
        assertTrue(shows(activity, "[en] 저는 열흘 걸렸어요."))
        assertTrue(shows(activity, "View original"))

        activity.findViewById<EditText>(R.id.input).setText("Thank you all")
        activity.findViewById<android.view.View>(R.id.confirm).performClick()

        assertTrue(awaitUntil {
            (server.dataAt("document/1/comment") as JsonArray).any { it.asJsonObject.get("contents")?.asString == "Thank you all" }
        })
        assertEquals(2, (server.dataAt("document") as JsonArray)[0].asJsonObject["commentCount"].asInt)
    }

    /** Job 45: the writer of blinded content opens the restore request form from the guide and sends a filled request to blind/restore. */
    @Test
    fun blindGuideLetsTheWriterRequestARestore() {
        signIn()
        val guide = open<Activity> { AppRouter.openBlindGuide(it, 1L, BlindInfo(7L, "someone", 1700000000000, 1800000000000, 0L)) }
        guide.findViewById<android.view.View>(ViewIds.requestRestore).performClick()
        val form = next<Activity>()

        form.findViewById<EditText>(ViewIds.residentRegiNumberFront).setText("950101")
        form.findViewById<EditText>(ViewIds.residentRegiNumberRear).setText("2")
        form.findViewById<EditText>(ViewIds.emailInput).setText("member@example.com")
        form.findViewById<EditText>(ViewIds.addressInput).setText("1 Main Street, Seoul")
        form.findViewById<CheckBox>(ViewIds.reasonFact).isChecked = true
        form.findViewById<EditText>(ViewIds.reasonDetail).setText("The post states my own treatment as it happened. ".repeat(3))
        form.findViewById<CheckBox>(ViewIds.privacyConsent).isChecked = true
        form.findViewById<android.view.View>(ViewIds.submitBtn).performClick()

        assertTrue(awaitUntil { (server.dataAt("blind/restore") as? JsonObject)?.get("blindRequestId")?.asLong == 7L })
        assertEquals("Kim Minji", (server.dataAt("blind/restore") as JsonObject).get("name").asString)
    }
}
