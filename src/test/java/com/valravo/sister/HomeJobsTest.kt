package com.valravo.sister

import android.app.Activity
import com.kotlin.activity.GangUnTVActivity
import com.kotlin.category.ui.CategoryTabFragment
import com.kotlin.home.ui.fragment.HomeFragment
import com.kotlin.youtube.YouTubeViewActivity
import com.valravo.sister.cell.element.checkbox.CellCheckBox
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : JobScreenTest() {

    /** Job 6: the home feed shows the widgets the server gives. */
    @Test
    fun homeFeedShowsTheServersWidgets() {
        signIn()
        val fragment = hosted(HomeFragment())

        assertTrue(awaitUntil { "Double eyelid surgery deal" in texts(fragment) })
    }

    /** Job 7: the category tab lists the server's categories, a main category its sub categories, one of them its events, in the picked order, which the CCTV filter's box then filters. */
    @Test
    fun categoriesLeadFromMainToSubToTheEventsOfASubCategory() {
        signIn()
        val fragment = hosted(CategoryTabFragment())
        assertTrue(awaitUntil { "Eyes" in texts(fragment) })

        tapText(fragment.requireView(), "Eyes")
        val sub = next<Activity>()
        assertTrue(awaitUntil { "Double eyelid" in texts(sub) })

        tapText(sub.window.decorView, "Double eyelid")
        val end = next<Activity>()
        assertTrue(awaitUntil { "Double eyelid surgery deal" in texts(end) })
        tapText(end, "Recommended")
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Highest price")
        assertTrue(awaitUntil { texts(end).indexOf("Nose tip shaping deal") in 0 until texts(end).indexOf("Double eyelid surgery deal") })

        tapText(end, "CCTV hospitals only")
        assertTrue(find(end.window.decorView, CellCheckBox::class.java)!!.isChecked)
        // only hospital 1 has the CCTV badge (HB01)
        assertTrue(awaitUntil { "Nose tip shaping deal" !in texts(end) })
        assertTrue("Double eyelid surgery deal" in texts(end))
    }

    /** Job 8: the treatment-video list shows the videos the server holds; the app's player cues the tapped video. */
    @Test
    fun gangUnTvPlaysATappedVideo() {
        val activity = started(GangUnTVActivity::class.java) { AppRouter.openGangUnTV(it) }
        assertTrue(awaitUntil { "Eyelid surgery explained" in texts(activity) })

        tapText(activity, "Eyelid surgery explained")
        val player = next<Activity>()

        assertTrue(player is YouTubeViewActivity)
        assertTrue(shows(player, "http://127.0.0.1/video/1"))
    }
}
