/*
 * Binds one review to a card showing its title image at a clamped aspect ratio, hashtag treatment
 * names and a save count, and lets the user save (subscribe to) it from a button. setData is the
 * single render path: optimistic updates, rollbacks and subscribe events all call it again to
 * redraw. Tapping the button either posts a subscribe request, raising the counts before the
 * response and undoing them on failure, or opens the review detail if the review is already saved.
 * A successful save may also send a like request. While attached to a window, the view listens to
 * bookmark, comment and subscribe event streams and applies matching events to the bound review in
 * place.
 */
package com.kotlin.review.ui

import eventbus.SubscribeRepository
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityScreenLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.model.DataHolder
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.DataSetter
import com.kotlin.http.ApiServices
import com.kotlin.model.MemberManager
import com.kotlin.model.ResponseModel
import com.kotlin.model.ResultModel
import com.kotlin.model.Review
import app.analytics2.FirebaseTracker
import com.kotlin.util.DeepLinkHandler
import com.makeramen.roundedimageview.RatioRoundedImageView
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import eventbus.BookmarkRepository
import eventbus.ReactionRepository
import eventbus.BookmarkEvent
import eventbus.CommentEvent
import eventbus.SubscribeEvent
import java.text.NumberFormat
import java8.util.Optional
import kotlin.math.max
import kotlin.math.min
import io.reactivex.schedulers.Schedulers
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ReviewRecommItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), DataSetter<Review?>, DataHolder<Review?>, View.OnClickListener {

    /**
     * The bound review. Optimistic updates and event handlers change its fields directly, so any
     * other holder of the same object sees the changed counts.
     */
    private var review: Review? = null
    /**
     * Maps a review id to the first clamped ratio measured for it, letting a rebind set the frame
     * shape before the bitmap arrives. The map lives as long as this view.
     */
    private val ratioCache = HashMap<Long, Float>()
    /**
     * Non-null while a subscribe request is in flight; doAfterTerminate resets it.
     */
    private var subscription: Disposable? = null
    /**
     * Cleared rather than disposed on detach, so the same container accepts new subscriptions when
     * the view is attached again.
     */
    private val eventDisposables = CompositeDisposable()

    init {
        LayoutInflater.from(context).inflate(R.layout.review_recomm_item_view, this, true)
        findViewById<ImageView>(ViewIds.receive_info_btn).setOnClickListener(this)
    }

    override fun getData(): Review? {
        return review
    }

    val roundedImageView: RatioRoundedImageView
        get() = findViewById(ViewIds.rounded_image)

    override fun setData(review: Review?) {
        this.review = review
        // A null review is stored, but the previous content stays on screen.
        if (review == null) {
            return
        }

        // Clearing the image first keeps a rebound view from showing the previous review's picture
        // while the new one loads.
        findViewById<RatioRoundedImageView>(ViewIds.rounded_image).setImageDrawable(null)
        Optional.ofNullable<Float>(ratioCache[review.id])
            .ifPresent { ratio: Float -> applyCachedRatio(ratio) }
        Glide.with(context)
            .asBitmap()
            .load(review.titleImage)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    // For example, a 600x1200 bitmap gives 0.5, which is clamped to 0.55; a
                    // 1600x900 bitmap gives about 1.78, which is clamped to 1.33.
                    val ratio = bitmap.width.toFloat() / bitmap.height
                    // keep the aspect ratio between 0.55 and 1.33
                    val finalRatio = max(0.55f, min(1.33f, ratio))
                    // Only the first measurement for each id is stored.
                    if (!ratioCache.containsKey(review.id)) {
                        ratioCache.put(review.id, finalRatio)
                    }
                    // The load can finish after the view has been rebound. The identity check
                    // keeps a late bitmap off another review's card, though the cache is still
                    // filled for the old id.
                    if (review === this@ReviewRecommItemView.review) {
                        findViewById<RatioRoundedImageView>(ViewIds.rounded_image).setRatio(finalRatio)
                        findViewById<RatioRoundedImageView>(ViewIds.rounded_image).setImageBitmap(bitmap)
                    }
                }
            })
        val likeView = findViewById<ImageView>(ViewIds.receive_info_btn)
        // The save button's selected state follows hasSubscribed, so redrawing through setData
        // after each optimistic change also flips the button.
        likeView.isSelected = review.hasSubscribed
        val treatments = review.treatmentList
        // With no treatment list the text becomes null; treatments named A and B render as "#A
        // #B".
        findViewById<TextView>(ViewIds.parts).text = treatments?.joinToString(separator = " ") { "#" + it.name }
        // NumberFormat.getInstance uses the default locale, so digit grouping follows the device
        // setting.
        findViewById<TextView>(ViewIds.view_count).text = context.getString(R.string.do_save) + " " +
                NumberFormat.getInstance().format(review.subscriberCount)
    }

    private fun applyCachedRatio(ratio: Float) {
        findViewById<RatioRoundedImageView>(ViewIds.rounded_image).setRatio(ratio)
    }

    /**
     * Sends a like for the bound review. The counts are raised when the request is subscribed and
     * lowered again on a failed response or an error, and each change is redrawn through setData.
     */
    private fun sendThumbUp() {
        if (review == null) {
            return
        }
        val service = ApiServices.instance.reviewService()
        service.likeReview(review!!.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable: Disposable -> applyOptimisticThumbUp(disposable) }
            .subscribe(
                { response: ResponseModel<Review> -> onThumbUpResult(response) },
                { throwable: Throwable -> onThumbUpError(throwable) }
            )
    }

    /**
     * Reads this.review at call time, so it relies on the view still being bound to a non-null
     * review.
     */
    private fun applyOptimisticThumbUp(disposable: Disposable) {
        review!!.thumbUpCount = review!!.thumbUpCount + 1
        review!!.hasThumbUp = true
        setData(review)
    }

    /**
     * A succeeded response needs no action, because the optimistic change is already shown.
     */
    private fun onThumbUpResult(response: ResponseModel<Review>) {
        if (!response.isSucceeded) {
            DeepLinkHandler.showErrorToast(response.reason)
            review!!.thumbUpCount = review!!.thumbUpCount - 1
            review!!.hasThumbUp = false
            setData(review)
        }
    }

    private fun onThumbUpError(throwable: Throwable) {
        DeepLinkHandler.logError(throwable)
        review!!.thumbUpCount = review!!.thumbUpCount - 1
        review!!.hasThumbUp = false
        setData(review)
    }

    /**
     * Does nothing when either the review or MemberManager.user is null.
     */
    private fun trackSubscribe(review: Review?) {
        if (review == null || MemberManager.user == null) {
            return
        }
        FirebaseTracker.newEvent("subscribe_review")
            .putLong("member_id", MemberManager.user!!.id)
            .putLong("item_id", review.id)
            .send()
    }

    /**
     * The three subscriptions exist only between attach and detach, so the handlers below act only
     * while the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        eventDisposables.add(BookmarkRepository.getInstance().observe(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event: BookmarkEvent -> applyLikeEvent(event) },
                { throwable: Throwable -> reportLikeEventError(throwable) }
            ))
        eventDisposables.add(ReactionRepository.getInstance().observe(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event: CommentEvent -> applyCommentEvent(event) },
                { throwable: Throwable -> reportCommentEventError(throwable) }
            ))
        eventDisposables.add(SubscribeRepository.getInstance().observe(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event: SubscribeEvent -> applySubscribeEvent(event) },
                { throwable: Throwable -> reportSubscribeEventError(throwable) }
            ))
    }

    override fun onDetachedFromWindow() {
        eventDisposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Matches events by review id and changes the count through likeCountUp or likeCountDown.
     * setData is not called here, so the card is not redrawn.
     */
    private fun applyLikeEvent(event: BookmarkEvent) {
        if (event.targetId != null && review != null && event.isLike != null &&
            event.targetId == review!!.id
        ) {
            val isLike: Boolean = event.isLike
            if (isLike) {
                review!!.likeCountUp()
            } else {
                review!!.likeCountDown()
            }
        }
    }

    private fun reportLikeEventError(throwable: Throwable) {
        DeepLinkHandler.logError(throwable)
    }

    /**
     * Adjusts the comment count and hasComment for the matching review without redrawing. Any
     * removal event sets hasComment to false, whatever count remains.
     */
    private fun applyCommentEvent(event: CommentEvent) {
        if (review == null ||
            event.targetId == null ||
            event.isAdd == null ||
            event.targetId != review!!.id
        ) {
            return
        }
        val isAdd: Boolean = event.isAdd
        if (isAdd) {
            review!!.commentCount = review!!.commentCount + 1
            review!!.hasComment = true
        } else {
            review!!.commentCount = review!!.commentCount - 1
            review!!.hasComment = false
        }
    }

    private fun reportCommentEventError(throwable: Throwable) {
        DeepLinkHandler.logError(throwable)
    }

    /**
     * Unlike the like and comment handlers, a match here redraws, so the button state and save
     * count update at once.
     */
    private fun applySubscribeEvent(event: SubscribeEvent) {
        if (review == null || event.isSubscribed == null) {
            return
        }
        if (event.matches(review!!.id)) {
            val isSubscribed: Boolean = event.isSubscribed
            if (isSubscribed) {
                review!!.hasSubscribed = true
                review!!.subscriberCount = review!!.subscriberCount + 1
            } else {
                review!!.hasSubscribed = false
                review!!.subscriberCount = review!!.subscriberCount - 1
            }
            setData(review)
        }
    }

    private fun reportSubscribeEventError(throwable: Throwable) {
        DeepLinkHandler.logError(throwable)
    }

    override fun onClick(view: View) {
        // The check makes sure only the save button can start a request.
        if (view !== findViewById<ImageView>(ViewIds.receive_info_btn)) {
            return
        }
        // While a request is in flight, further taps are ignored, so rapid taps cannot post
        // duplicate subscribes or double the optimistic count.
        if (subscription != null) {
            return
        }
        // Assumes a review is bound. The local copy lets callbacks act on the review the request
        // was made for, even if the view is rebound meanwhile.
        val review = this.review!!
        if (!review.hasSubscribed) {
            subscription = ApiServices.instance.reviewService()
                .postSubscribe(review.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable: Disposable ->
                    applyOptimisticSubscribe(
                        review,
                        disposable
                    )
                }
                .doAfterTerminate { clearSubscription() }
                .subscribe(
                    { response: ResultModel ->
                        onSubscribeResult(
                            review,
                            response
                        )
                    },
                    { throwable: Throwable ->
                        onSubscribeError(
                            review,
                            throwable
                        )
                    }
                )
            // Tracking runs when the request starts, before its outcome is known.
            trackSubscribe(review)
        } else {
            AppRouter.openReviewDetailFromReview(view.context, review, false)
            Analytics.sendEvent(
                CommunityEventLabels.procedureReviewCustomized,
                ClickEventLabels.buttonPressed,
                CommunityScreenLabels.viewInfo
            )
        }
    }

    /**
     * Changes the captured review, and redraws only if the view still shows it.
     */
    private fun applyOptimisticSubscribe(review: Review, disposable: Disposable) {
        review.hasSubscribed = true
        review.subscriberCount = review.subscriberCount + 1
        if (review === this.review) setData(review)
    }

    private fun clearSubscription() {
        subscription = null
    }

    /**
     * On failure the optimistic change is undone. On success, a like is also sent if the review
     * has none and is still shown; then a toast appears and the detail screen opens.
     */
    private fun onSubscribeResult(review: Review, response: ResultModel) {
        if (!response.isSucceeded) {
            DeepLinkHandler.showErrorToast(response.reason)
            review.hasSubscribed = false
            review.subscriberCount = review.subscriberCount - 1
            if (review === this.review) setData(review)
            return
        }
        if (!review.hasThumbUp && review === this.review) {
            sendThumbUp()
        }
        DeepLinkHandler.showToast(R.string.review_saved_toast)
        AppRouter.openReviewDetailFromReview(context, review, false)
        Analytics.sendEvent(
            CommunityEventLabels.procedureReviewCustomized,
            ClickEventLabels.buttonPressed,
            CommunityScreenLabels.receiveInfo
        )
    }

    /**
     * Applies the same rollback as a failed response, but logs the error instead of showing a
     * toast.
     */
    private fun onSubscribeError(review: Review, throwable: Throwable) {
        DeepLinkHandler.logError(throwable)
        review.hasSubscribed = false
        review.subscriberCount = review.subscriberCount - 1
        if (review === this.review) setData(review)
    }
}
