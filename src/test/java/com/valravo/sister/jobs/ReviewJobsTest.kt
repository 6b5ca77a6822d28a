package com.valravo.sister.jobs

import android.app.Activity
import com.kotlin.activity.WriteReviewActivity
import com.kotlin.dialog.SimpleListDialog
import android.content.Intent
import android.os.Bundle
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import android.Manifest
import android.app.ProgressDialog
import com.kotlin.activity.MainActivity
import com.kotlin.splash.ui.activity.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.adapter.PhotoSetAdapter
import com.kotlin.photoeditor.activity.MultiPhotoEditorActivity
import com.kotlin.util.ScreenTracker
import com.kotlin.view.CommentView
import org.robolectric.shadows.ShadowToast
import androidx.appcompat.widget.Toolbar
import com.valravo.sister.R
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.valravo.sister.JobScreenTest
import com.valravo.sister.ViewIds
import com.valravo.sister.fragment.ReviewListFragment
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewJobsTest : JobScreenTest() {

    /** Job 33: the tab shell's review tab lists the reviews, and each of its pages its own list (SistersPick: the best
     *  review; Men's reviews: the male writer's). */
    @Test
    fun reviewTabPagesShowTheirOwnLists() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(awaitUntil { splash.isFinishing })
        main.pause().resume()
        tap(main.get().findViewById(ViewIds.reviewTab))
        val tab = main.get().reviewFragment
        assertTrue(shows(main.get(), "The consultation was kind and the result looks natural."))

        val tabs = find(tab.requireView(), TabLayout::class.java)!!
        @Suppress("DEPRECATION")
        fun page() = tab.childFragmentManager.fragments.first { it.userVisibleHint }
        fun pageLists(title: String, date: String, notDate: String): Boolean {
            tapTab(tabs, title)
            return settle { page() is ReviewListFragment && date in texts(page()) && notDate !in texts(page()) }
        }
        assertTrue(pageLists("SistersPick", "2023.11.13", "2023.11.12"))
        assertTrue(pageLists("Men's reviews", "2023.11.12", "2023.11.13"))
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

    /** Job 34: agreeing to a review's event news (its sheet's Receive news) shows the deals related to the review. */
    @Test
    fun agreeingShowsTheReviewsRelatedDeals() {
        signIn()
        val activity = open<Activity> { AppRouter.openReviewDetail(it, 1L) }
        scrollToEnd(activity.window.decorView)
        tapText(activity, "See events")
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Receive news")

        assertTrue(shows(activity, "Events related to this review"))
        assertTrue(shows(activity, "Double eyelid surgery deal"))
    }

    /** Job 34: deleting one's review (menu, then the confirmation) takes it off the stand-in and says so. */
    @Test
    fun deletingOnesReviewRemovesIt() {
        signIn()
        val activity = open<Activity> { AppRouter.openReviewDetail(it, 4L) }
        assertTrue(shows(activity, "Still swollen, but the line already looks even."))

        find(activity.window.decorView, Toolbar::class.java)!!.menu.performIdentifierAction(R.id.delete, 0)
        settle()
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Delete")

        assertTrue(awaitUntil { review(4) == null })
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "The review was deleted." })
    }

    /** Job 35: editing one's review: the changed text and a new photo (from the gallery, through the photo editor) go
     *  through the photo step and the detail step (restored hospital, treatments and price); the photo is uploaded, the
     *  review reaches the stand-in at review/3 with it beside the photo it held, and the saving dialog closes. */
    @Test
    fun editedReviewReachesTheStandIn() {
        signIn()
        val detail = open<Activity> { AppRouter.openReviewDetail(it, 3L) }
        AppRouter(detail).reviewDetailNavigator.openWriteReview(detail, 3L)
        val form = Robolectric.buildActivity(WriteReviewActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = form.get()
        assertTrue(shows(activity, "The consultation was kind and the result looks natural."))

        pickPhotoThroughTheEditor(form, activity.findViewById(ViewIds.postPhoto), "after.png")
        assertTrue(shows(activity, "2/10"))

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
        val photos = review(3)!!.getAsJsonArray("postPhotos").map { it.asJsonObject["url"].asString }
        assertTrue(photos.any { it.startsWith("http://localhost:8080/img/") && it != "http://localhost:8080/img/review3.png" })
        assertTrue("http://localhost:8080/img/review3.png" in photos)
        // the saving dialog, shown while the review is sent, closes with the server's answer
        val saving = ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().single { shadowOf(it).message?.toString() == "Saving your review…" }
        assertTrue(settle { !saving.isShowing })
    }

    /** Job 35: a receipt photo (from the gallery, through the photo editor) takes its place in the form's receipt set. */
    @Test
    fun receiptPhotoTakesItsPlaceInTheForm() {
        val form = editFormOfReview3()
        val activity = form.get()
        val receipt = activity.findViewById<View>(ViewIds.receiptPhoto)
        pickPhotoThroughTheEditor(form, receipt, "receipt.png")

        assertTrue(settle { (receipt.findViewById<RecyclerView>(R.id.recyclerView).adapter as PhotoSetAdapter).photos.size == 1 })
    }

    /** Job 35: a photo taken with the camera reaches the photo editor also when the app's process was restored while the camera was open. */
    @Test
    fun cameraPhotoReachesTheEditorAfterTheProcessIsRestored() {
        val form = editFormOfReview3()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        tapText(form.get().findViewById(ViewIds.postPhoto), "+ Photo")
        tapText(ShadowDialog.getShownDialogs().last { it is SimpleListDialog }.window!!.decorView, "Take a photo")
        val camera = shadowOf(form.get()).nextStartedActivityForResult

        val saved = Bundle().also { form.pause().stop().saveInstanceState(it) }
        val restored = Robolectric.buildActivity(WriteReviewActivity::class.java, form.intent).setup(saved).get()
        restored.activityResultRegistry.dispatchResult(camera.requestCode, Activity.RESULT_OK, null)

        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == MultiPhotoEditorActivity::class.java.name })
    }

    /** Job 36: picking treatments lists those the stand-in relates to the picked treatment area. */
    @Test
    fun treatmentPickerListsTheTreatmentsOfTheArea() {
        signIn()
        val activity = launchFromFragment { AppRouter(it.requireContext()).opTagNavigator.openTreatmentSelect(it, "101", arrayListOf()) }

        assertTrue(shows(activity, "Incisional double eyelid"))
    }

    /** The member's edit form of review 3, opened from its detail as a person does, once it holds the review's text. */
    private fun editFormOfReview3(): ActivityController<WriteReviewActivity> {
        signIn()
        val detail = open<Activity> { AppRouter.openReviewDetail(it, 3L) }
        AppRouter(detail).reviewDetailNavigator.openWriteReview(detail, 3L)
        val form = Robolectric.buildActivity(WriteReviewActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(settle { form.get().findViewById<TextView>(ViewIds.contentsInput).text.isNotEmpty() })
        return form
    }

    /** Picks a 40 x 40 photo named [name] from the gallery into the form's [photoSet], through the photo editor. */
    private fun pickPhotoThroughTheEditor(form: ActivityController<WriteReviewActivity>, photoSet: View, name: String) {
        val activity = form.get()
        val photo = File(app.cacheDir, name)
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        tapText(photoSet, "+ Photo")
        tapText(ShadowDialog.getShownDialogs().last { it is SimpleListDialog }.window!!.decorView, "Choose from gallery")
        shadowOf(activity).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // the photo editor comes over the form, which comes back when the editor hands the photo back
        form.pause().stop()
        val editor = next<Activity>()
        tapText(editor, "Done")
        shadowOf(activity).receiveResult(editor.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        form.restart().start().resume()
    }

    private fun review(id: Long) = server.dataAt("review")!!.asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asLong == id }
}
