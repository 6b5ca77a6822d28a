/*
 * Shows up to six review thumbnails with tag captions in a fixed header grid, and fades the header
 * in or out depending on whether any reviews were supplied. Either setData overload replaces the
 * held list and calls updateViews. updateViews starts the fade and then binds each slot by index,
 * pairing the i-th image view with the i-th subtitle view. Each bound image carries its review as
 * a view tag, which onClick reads back to log the click to several analytics sinks and open the
 * review detail. The shared animatorListener uses the animation duration to tell a fade-in from a
 * fade-out.
 */
package com.kotlin.review.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import community.strings.ClickEventLabels
import community.strings.CommunityScreenLabels
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.AppRouter
import com.valravo.sister.view.FixedImageView
import com.kotlin.enumeration.ImageScaleType
import com.kotlin.model.ResponseListModel
import com.kotlin.model.Review
import app.animation.GlideImageRatioTransformer as ImageRatioTransformer
import app.analytics2.FirebaseTracker
import app.analytics5.AmplitudeLogger

class BestReviewHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), View.OnClickListener {

    /**
     * Filled once in init in slot order. Both lists must stay the same length, because updateViews
     * indexes subtitleViews with imageViews' index.
     */
    private val imageViews: MutableList<ImageView> = mutableListOf()
    private val subtitleViews: MutableList<TextView> = mutableListOf()
    /**
     * Holds the list last given to setData; entries beyond the sixth are kept but never shown.
     */
    private val reviews = ArrayList<Review>()

    init {
        val layoutView = LayoutInflater.from(context).inflate(R.layout.best_reivew_header_view, this, true)
        imageViews.addAll(listOf(
            layoutView.findViewById<FixedImageView>(ViewIds.image1),
            layoutView.findViewById<FixedImageView>(ViewIds.image2),
            layoutView.findViewById<FixedImageView>(ViewIds.image3),
            layoutView.findViewById<FixedImageView>(ViewIds.image4),
            layoutView.findViewById<FixedImageView>(ViewIds.image5),
            layoutView.findViewById<FixedImageView>(ViewIds.image6))
        )
        subtitleViews.addAll(listOf(
            layoutView.findViewById<TextView>(ViewIds.subtitle1),
            layoutView.findViewById<TextView>(ViewIds.subtitle2),
            layoutView.findViewById<TextView>(ViewIds.subtitle3),
            layoutView.findViewById<TextView>(ViewIds.subtitle4),
            layoutView.findViewById<TextView>(ViewIds.subtitle5),
            layoutView.findViewById<TextView>(ViewIds.subtitle6))
        )
    }

    /**
     * A null response or null data leaves the list empty, which makes updateViews fade the header
     * out.
     */
    fun setData(response: ResponseListModel<Review>?) {
        reviews.clear()
        response?.data?.let { reviews.addAll(it) }
        updateViews()
    }

    /**
     * Same clearing rule as the other overload: a null list also empties the header.
     */
    fun setData(list: List<Review>?) {
        reviews.clear()
        list?.let { reviews.addAll(it) }
        updateViews()
    }

    private fun updateViews() {
        if (reviews.size > 0) {
            // Cancelling the running animation first keeps a fade-in and a fade-out from
            // overlapping. The 350 ms and 300 ms durations are what animatorListener checks to
            // tell them apart.
            animate().cancel()
            animate().setDuration(350L).alpha(1.0f).setListener(animatorListener).start()
        }
        else {
            // An empty list returns before the slot loop, so the slots keep their earlier bindings
            // while the header fades out.
            animate().cancel()
            animate().setDuration(300L).alpha(0.0f).setListener(animatorListener).start()
            return
        }

        val itemsCount = reviews.size
        imageViews.forEachIndexed {index, view ->
            val subtitleView = subtitleViews[index]

            val review = reviews.getOrNull(index)
            if (index < itemsCount && review != null) {

                view.visibility = View.VISIBLE
                subtitleView.visibility = View.VISIBLE
                // post defers the Glide load to a later run of the view's message queue instead of
                // starting it inside the binding loop.
                view.post { loadThumbnail(this, review, view) }
                subtitleView.text = review.getOperationTagsCsv()
                view.setOnClickListener(this)
                // onClick finds the review through this tag, so the tag is set together with the
                // click listener here and cleared together with it below.
                view.setTag(R.id.data, review)
            }
            else {

                // Unused slots stay INVISIBLE so the grid keeps its shape. For example, with 4
                // reviews slots 5 and 6 are invisible; with 2 reviews slot 3 is invisible and
                // slots 4 to 6 become GONE.
                var visibility = View.INVISIBLE
                if (itemsCount < 3 && index >= 3) {
                    visibility = View.GONE // with fewer than 3 reviews, slots from the fourth on take no space
                }

                view.visibility = visibility
                subtitleView.visibility = visibility
                view.setOnClickListener(null)
                view.setTag(R.id.data, null)
                // Removes any image from an earlier binding so an emptied slot shows no old
                // thumbnail.
                view.setImageDrawable(null)
            }
        }
    }

    /**
     * Loads the scaled URL into the slot while a second Glide request for the unscaled titleImage
     * serves as the thumbnail until the main request finishes. ImageRatioTransformer is applied
     * with 1.5f.
     */
    private fun loadThumbnail(view: BestReviewHeaderView, review: Review, imageView: ImageView) {
        val scaleType = ImageScaleType.medium
        val _300pxUrl = scaleType.toScaledUrl(review.titleImage)
        Glide.with(view)
            .load(_300pxUrl)
            .thumbnail(Glide.with(view.context).load(review.titleImage))
            .transform(ImageRatioTransformer(1.5f))
            .into(imageView)
    }

    /**
     * index is the slot position, 0 to 5, passed in from onClick.
     */
    private fun trackItemClick(review: Review, index: Int) {
        FirebaseTracker.newEvent("click_item")
            .putLong("item_id", review.id)
            .putString("item_category", "REVIEW")
            .putLong("item_hospital_id", review.hospital?.id)
            .putInt("item_idx_in_list", index)
            .putLong("item_member_id", review.writerId)
            .putString("item_parent_name", "샘플'S PICK")
            .send()
    }

    override fun onClick(view: View) {
        // indexOf gives -1 for any view that is not one of the six slots, and the tag check skips
        // slots cleared in updateViews.
        val index = imageViews.indexOf(view)
        if (index != -1 && view.getTag(R.id.data) != null) {

            val review = view.getTag(R.id.data) as Review
            AmplitudeLogger.trackReviewOnList(review.getAmplitudeService().getReview(index))
            AppRouter.openReviewDetailFromReview(context, review, false)
            Analytics.sendEvent(Analytics.getScreenName(), ClickEventLabels.buttonPressed, CommunityScreenLabels.selectFeaturedReview)
            trackItemClick(review, index)
        }
    }

    /**
     * The 350 ms fade-in makes the first child visible when it starts; any other duration counts
     * as a fade-out and hides that child when it ends. onAnimationCancel does nothing, so a
     * fade-out cancelled by a new setData leaves the child visible.
     */
    private val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            if (animator.duration == 350L && childCount > 0 && getChildAt(0) != null) {
                getChildAt(0).visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animator: Animator) {
            if (animator.duration != 350L && childCount > 0 && getChildAt(0) != null) {
                getChildAt(0).visibility = View.GONE
            }
        }
        override fun onAnimationCancel(animator: Animator) { }
        override fun onAnimationRepeat(animator: Animator) { }
    }
}
