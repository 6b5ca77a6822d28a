package com.valravo.sister.jobs

import android.app.Activity
import com.valravo.sister.JobScreenTest
import com.valravo.sister.fragment.ReviewTabFragment
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewJobsTest : JobScreenTest() {

    /** Job 33: the review tab lists the reviews. */
    @Test
    fun reviewTabListsReviews() {
        signIn()
        val activity = hosted(ReviewTabFragment()).requireActivity()

        assertTrue(shows(activity, "The consultation was kind and the result looks natural."))
    }

    /** Job 34: a review opens with its text and the events related to it. */
    @Test
    fun reviewDetailShowsTheReview() {
        signIn()
        val activity = open<Activity> { AppRouter.openReviewDetail(it, 1L) }

        assertTrue(shows(activity, "The consultation was kind and the result looks natural."))
    }

    /** Job 35: editing one's review opens the writing screen filled from the stored review. */
    @Test
    fun editingAReviewLoadsItIntoTheForm() {
        signIn()
        val detail = open<Activity> { AppRouter.openReviewDetail(it, 1L) }
        AppRouter(detail).reviewDetailNavigator.openWriteReview(detail, 1L)
        val activity = next<Activity>()

        assertTrue(shows(activity, "The consultation was kind and the result looks natural."))
    }

    /** Job 36: picking treatments lists the operation tags from tag. */
    @Test
    fun treatmentPickerListsTheOperationTags() {
        signIn()
        val activity = launchFromFragment { AppRouter(it.requireContext()).opTagNavigator.openOpTagSelect(it, listOf(101L)) }

        assertTrue(shows(activity, "Nose tip"))
    }
}
