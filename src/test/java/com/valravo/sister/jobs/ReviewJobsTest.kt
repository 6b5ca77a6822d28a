package com.valravo.sister.jobs

import android.app.Activity
import android.widget.TextView
import com.kotlin.util.ScreenTracker
import com.kotlin.view.CommentView
import org.robolectric.shadows.ShadowToast
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.valravo.sister.JobScreenTest
import com.valravo.sister.ViewIds
import com.valravo.sister.fragment.ReviewListFragment
import com.valravo.sister.fragment.ReviewTabFragment
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewJobsTest : JobScreenTest() {

    /** Job 33: the review tab lists the reviews, and each of its pages its own list (Men's reviews: the male writer's). */
    @Test
    fun reviewTabPagesShowTheirOwnLists() {
        signIn()
        val tab = hosted(ReviewTabFragment())
        val activity = tab.requireActivity()
        assertTrue(shows(activity, "The consultation was kind and the result looks natural."))

        val tabs = find(tab.requireView(), TabLayout::class.java)!!
        tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Men's reviews" }.view)

        @Suppress("DEPRECATION")
        fun page() = tab.childFragmentManager.fragments.first { it.userVisibleHint }
        assertTrue(settle { page() is ReviewListFragment && "2023.11.12" in texts(page()) && "2023.11.13" !in texts(page()) })
    }

    /** Job 34: a review opens with its text; its like reaches the stand-in, which counts it, and the like shows as given; so does its comment's like. */
    @Test
    fun reviewDetailLikeReachesTheStandIn() {
        signIn()
        val activity = open<Activity> { AppRouter.openReviewDetail(it, 1L) }
        assertTrue(shows(activity, "The consultation was kind and the result looks natural."))

        tapText(activity, "Like")

        assertTrue(awaitUntil { review(1)?.get("hasThumbUp")?.asBoolean == true && review(1)?.get("thumbUpCount")?.asLong == 4L })
        assertTrue(settle { activity.findViewById<View>(ViewIds.likeBtn).isSelected })

        // a comment's own like button likes the comment (it had opened the delete question)
        scrollToEnd(activity.window.decorView)
        assertTrue(shows(activity, "Which doctor did you see?"))
        tap(find(activity.window.decorView, CommentView::class.java)!!.findViewById(ViewIds.likeBtn))
        assertTrue(awaitUntil { server.dataAt("review/1/comment")!!.asJsonArray[0].asJsonObject["hasThumbUp"].asBoolean })
    }

    /** Job 35: editing one's review: the changed text goes through the photo step and the detail step (restored
     *  hospital, treatments and price) and reaches the stand-in at review/3. */
    @Test
    fun editedReviewReachesTheStandIn() {
        signIn()
        val detail = open<Activity> { AppRouter.openReviewDetail(it, 3L) }
        AppRouter(detail).reviewDetailNavigator.openWriteReview(detail, 3L)
        val activity = next<Activity>()
        assertTrue(shows(activity, "The consultation was kind and the result looks natural."))

        type(activity.findViewById(ViewIds.contentsInput), "Natural result, kind staff.")
        tapText(activity, "Next")
        assertTrue(shows(activity, "Incisional double eyelid"))
        assertTrue(shows(activity, "Bright Eye Clinic"))
        // Register turns on once the form has the review's hospital, treatments and price back, as a person waits for it
        assertTrue(settle { views(activity.window.decorView).any { it is TextView && it.isShown && it.text.toString() == "Register" && it.isEnabled } })
        // the bottom button takes one tap each 500 ms (BottomButtonPresenter's throttleFirst, counted from the Next tap):
        // a person looks over the filled form before registering
        settle()
        tapText(activity, "Register")

        // the sending runs on the app's clock (its waits and posted steps) as well as the stand-in's thread
        assertTrue("sent: ${review(3)?.get("contents")}; toast: ${ShadowToast.getTextOfLatestToast()}; screen: ${ScreenTracker.getCurrentScreen()}; shown: ${texts(activity)}",
            settle { review(3)?.get("contents")?.asString == "Natural result, kind staff." })
    }

    /** Job 36: picking treatments lists those the stand-in relates to the picked treatment area. */
    @Test
    fun treatmentPickerListsTheTreatmentsOfTheArea() {
        signIn()
        val activity = launchFromFragment { AppRouter(it.requireContext()).opTagNavigator.openTreatmentSelect(it, "101", arrayListOf()) }

        assertTrue(shows(activity, "Incisional double eyelid"))
    }

    private fun review(id: Long) = server.dataAt("review")!!.asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asLong == id }
}
