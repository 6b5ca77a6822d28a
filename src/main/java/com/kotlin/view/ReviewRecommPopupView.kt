/*
 * Shows one review as a card and lets the user like it, subscribe to it, open its comments or open
 * the writer's profile. render copies a Review into the child views, and the click handler starts
 * like, unlike or subscribe calls. Each call changes that same Review object in place before the
 * server answers, re-renders it, and undoes the change if the call fails. While attached, the view
 * listens to bookmark, reaction and subscribe event streams and applies matching changes to the
 * held review. Successful changes are passed to the listener given to render.
 */
package com.kotlin.view

import app.analytics2.FirebaseTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.schedulers.Schedulers
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.AppRouter
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.http.ApiServices
import com.kotlin.model.MemberManager
import com.kotlin.model.Review
import com.kotlin.util.AppUtil
import com.makeramen.roundedimageview.RatioRoundedImageView
import com.makeramen.roundedimageview.RoundedImageView
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityScreenLabels
import eventbus.SubscribeRepository
import eventbus.BookmarkRepository
import eventbus.ReactionRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class ReviewRecommPopupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    val titleImageView: RatioRoundedImageView
    val topLayout: LinearLayout
    val likeButton: ImageView

    /**
     * The review on screen. Event handlers and clicks do nothing while it is null. All updates
     * change its fields in place instead of copying it.
     */
    private var review: Review? = null

    /**
     * Non-null while a like or unlike call is running. onClick ignores like taps until
     * doAfterTerminate clears it.
     */
    private var likeRequest: Disposable? = null
    /**
     * Same guard for subscribe calls. Opening the comments never sets it.
     */
    private var subscribeRequest: Disposable? = null

    private val eventSubscriptions = CompositeDisposable()

    /**
     * Called with the review once the server confirms a like, unlike or subscribe. render keeps it
     * when called without a listener argument.
     */
    private var onReviewChanged: ((Review) -> Unit)? = null

    private val appRouter = AppRouter(context)

    init {
        LayoutInflater.from(context).inflate(R.layout.review_recomm_popup_view, this, true)
        setPadding(AppUtil.dp(25), AppUtil.dp(100), AppUtil.dp(25), AppUtil.dp(100))
        // With clipToPadding off, children may draw into the 25dp side and 100dp top and bottom
        // padding instead of being cut at its edge.
        clipToPadding = false

        // All six views share this view's onClick, which tells them apart by reference.
        findViewById<ImageView>(ViewIds.like_button).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.comment_button).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.info_button).setOnClickListener(this)
        findViewById<RoundedImageView>(ViewIds.profile_image).setOnClickListener(this)
        findViewById<TextView>(ViewIds.nickname).setOnClickListener(this)
        findViewById<TextView>(ViewIds.level_text).setOnClickListener(this)

        // The !! makes init fail at once if the inflated layout lacks one of these ids.
        titleImageView = findViewById(ViewIds.image_view)!!
        topLayout = findViewById(ViewIds.top_parent)!!
        likeButton = findViewById(ViewIds.like_button)!!
    }

    /**
     * Stores the review and listener, then fills the views. Passing null clears the field but
     * leaves the views as they were, since all drawing sits inside the null check. The listener
     * defaults to the current one, so the internal re-renders below keep it.
     */
    fun render(review: Review?, listener: ((Review) -> Unit)? = onReviewChanged) = with(this) {
            this.review = review
            onReviewChanged = listener

            if (review != null) {
                with(Glide.with(context)) {
                    // With no title image no load is started, and the view keeps whatever it
                    // showed before.
                    if (review.titleImage != null) {
                        load(review.titleImage).into(titleImageView)
                    }
                }
                titleImageView.setCornerRadius(0f, 0f, 0f, 0f)
                topLayout.visibility = View.VISIBLE
                if (review.writerProfile != null) {
                    Glide.with(context).load(review.writerProfile)
                        .into(findViewById<RoundedImageView>(ViewIds.profile_image)!!)
                }
                findViewById<TextView>(ViewIds.nickname)!!.setText(review.writerNickName)
                // For writerLevel 3 this reads "LV.3".
                findViewById<TextView>(ViewIds.level_text)!!.text = "LV." + review.writerLevel

                // The selected state sets the button look: like follows hasThumbUp, and info
                // follows hasSubscribed.
                findViewById<ImageView>(ViewIds.like_button)!!.isSelected = review.hasThumbUp
                findViewById<ImageView>(ViewIds.info_button)!!.isSelected = review.hasSubscribed

                // Treatments named A and B give "#A #B". A null list sets the text to null.
                findViewById<TextView>(ViewIds.parts)!!.text =
                    review.treatmentList?.joinToString(separator = " ") { t -> "#" + t.name }
            }
        }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Subscribing on attach and clearing on detach means only an attached view gets events.
        // Events for other review ids are dropped.
        eventSubscriptions.add(BookmarkRepository.getInstance().observe(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bookmarkEvent ->
                    val targetId = bookmarkEvent.targetId ?: return@subscribe

                    val review = this.review ?: return@subscribe
                    val bookmark = bookmarkEvent.isLike ?: return@subscribe
                    if (targetId != review.id) return@subscribe

                    // isLike true raises the like count and false lowers it. hasThumbUp is not
                    // changed here.
                    if (bookmark) {
                        review.likeCountUp()
                    } else {
                        review.likeCountDown()
                    }
                    render(this.review)
                },
                { throwable -> AppUtil.logError(throwable) }))

        eventSubscriptions.add(ReactionRepository.getInstance().observe(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { reactionEvent ->
                    val review = this.review ?: return@subscribe
                    val targetId = reactionEvent.targetId ?: return@subscribe
                    val add = reactionEvent.isAdd ?: return@subscribe
                    if (targetId != review.id) return@subscribe

                    if (add) {
                        // With a count of 4, an added comment gives 5 and hasComment true, and a
                        // removal gives 3 and hasComment false.
                        review.commentCount = review.commentCount + 1
                        review.hasComment = true
                    } else {
                        review.commentCount = review.commentCount - 1
                        review.hasComment = false
                    }
                    render(this.review)
                },
                { throwable -> AppUtil.logError(throwable) }))

        eventSubscriptions.add(SubscribeRepository.getInstance().observe(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { eventBus ->
                    val review = this.review ?: return@subscribe
                    val subscribeEvent = eventBus.isSubscribed ?: return@subscribe
                    // Unlike the other two streams, the id check goes through the event's matches
                    // method instead of a targetId compare.
                    if (!eventBus.matches(review.id)) return@subscribe

                    if (subscribeEvent) {
                        review.hasSubscribed = true
                        review.subscriberCount = review.subscriberCount + 1
                    } else {
                        review.hasSubscribed = false
                        review.subscriberCount = review.subscriberCount - 1
                    }
                    render(this.review)
                },
                { throwable -> AppUtil.logError(throwable) }))
    }

    override fun onDetachedFromWindow() {
        // clear disposes the three subscriptions but keeps the container usable, so the next
        // attach can add fresh ones. With dispose, later adds would be disposed at once.
        eventSubscriptions.clear()
        super.onDetachedFromWindow()
    }

    override fun onClick(v: View?) {
        // findViewById runs again for each compare, and the tapped view is matched by reference.
        if (v === findViewById<RoundedImageView>(ViewIds.profile_image) || v === findViewById<TextView>(
                ViewIds.nickname
            ) || v === findViewById<TextView>(ViewIds.level_text)
        ) {
            val review = this.review
            if (review != null) {
                // Opens the writer's profile on the written-reviews tab and passes the profile
                // image view with its image URL.
                appRouter.userProfileNavigator.goUserProfile(
                    review.writerId, Pair(
                        findViewById<RoundedImageView>(ViewIds.profile_image),
                        review.writerProfile
                    ), UserProfileTabType.WRITTEN_REVIEW
                )
            }
        } else if (v === findViewById<ImageView>(ViewIds.like_button)) {
            // A tap while a like or unlike call is running is ignored.
            if (likeRequest != null) return
            val review = this.review
            if (review != null) {
                // The assignment happens once subscribe returns. The result is delivered later on
                // the main thread, so the reset to null in doAfterTerminate always comes after it.
                likeRequest = if (!review.hasThumbUp) {
                    requestLike(review)
                } else {
                    requestUnlike(review)
                }
            }
        } else if (v === findViewById<ImageView>(ViewIds.comment_button)) {
            // Sends the comment-tap event, then opens the review detail with true, as
            // openReviewComments also does.
            Analytics.sendEvent(
                CommunityEventLabels.procedureReviewCustomized,
                ClickEventLabels.touch3d,
                CommunityScreenLabels.comment
            )
            val review = this.review
            if (review != null) {
                AppRouter.openReviewDetailFromReview(getContext(), review, true)
            }
        } else if (v === findViewById<ImageView>(ViewIds.info_button)) {
            if (subscribeRequest != null) return
            val review = this.review
            if (review != null) {
                // When already subscribed, openReviewComments returns null. No guard is held, so
                // each tap opens the detail again.
                subscribeRequest = if (!review.hasSubscribed) {
                    requestSubscribe(review)
                } else {
                    openReviewComments(review)
                }
            }
        }
    }


    /**
     * Marks the review liked as soon as the call starts. A failed result or an error puts the
     * count and flag back and re-renders. Example: 10 likes shows 11 at once and returns to 10 on
     * failure. Success only notifies the listener.
     */
    private fun requestLike(review: Review): Disposable = with(this) {
        Analytics.sendEvent(
            CommunityEventLabels.procedureReviewCustomized,
            ClickEventLabels.touch3d,
            CommunityScreenLabels.like
        )

        ApiServices.instance.reviewService().likeReview(review.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable ->
                // Shown right away; rolled back if the request fails
                review.thumbUpCount = review.thumbUpCount + 1
                review.hasThumbUp = true
                render(review)
            }
            .doAfterTerminate {
                // Runs on the main thread after success or error and lets the next like tap
                // through.
                likeRequest = null
            }
            .subscribe(
                { responseModel ->
                    if (responseModel.isSucceeded) {
                        onReviewChanged?.invoke(review)
                    } else {
                        AppUtil.showMessage(responseModel.reason)
                        review.thumbUpCount = review.thumbUpCount - 1
                        review.hasThumbUp = false
                        render(review)
                    }
                },
                { throwable ->
                    AppUtil.logError(throwable)
                    review.thumbUpCount = review.thumbUpCount - 1
                    review.hasThumbUp = false
                    render(review)
                })
    }

    /**
     * Mirrors requestLike: it lowers the count and clears hasThumbUp before the call, and restores
     * both on failure. On an error it also shows the network error toast.
     */
    private fun requestUnlike(review: Review): Disposable = with(this) {
        Analytics.sendEvent(
            CommunityEventLabels.procedureReviewCustomized,
            ClickEventLabels.touch3d,
            CommunityScreenLabels.likeCancel
        )

        ApiServices.instance.reviewService().unlikeReview(review.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                review.thumbUpCount = review.thumbUpCount - 1
                review.hasThumbUp = false
                render(review)
            }
            .doAfterTerminate {
                likeRequest = null
            }
            .subscribe(
                { resultModel ->
                    if (!resultModel.isSucceeded) {
                        AppUtil.showMessage(resultModel.reason)
                        review.thumbUpCount = review.thumbUpCount + 1
                        review.hasThumbUp = true
                        render(review)
                    } else {
                        onReviewChanged?.invoke(review)
                    }
                },
                { throwable ->
                    AppUtil.logError(throwable)
                    AppUtil.showToast(R.string.network_error_message)
                    review.thumbUpCount = review.thumbUpCount + 1
                    review.hasThumbUp = true
                    render(review)
                })
    }

    /**
     * Sends two analytics events. Then, as soon as the call starts, it marks the review
     * subscribed, adds one subscriber and opens its detail with false. A failed result or an error
     * rolls back the flag and the count.
     */
    private fun requestSubscribe(review: Review): Disposable = with(this) {
        Analytics.sendEvent(
            CommunityEventLabels.procedureReviewCustomized,
            ClickEventLabels.touch3d,
            CommunityScreenLabels.receiveInfo
        )
        trackSubscribe(review)

        ApiServices.instance.reviewService().postSubscribe(review.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                review.hasSubscribed = true
                review.subscriberCount = review.subscriberCount + 1
                render(review)
                // The detail opens at subscription time, so it opens even when the call later
                // fails.
                AppRouter.openReviewDetailFromReview(context, review, false)
            }
            .doAfterTerminate {
                subscribeRequest = null
            }
            .subscribe(
                { resultModel ->
                    if (!resultModel.isSucceeded) {
                        AppUtil.showMessage(resultModel.reason)
                        review.hasSubscribed = false
                        review.subscriberCount = review.subscriberCount - 1
                        render(review)
                    } else {
                        onReviewChanged?.invoke(review)
                        // After a successful subscribe, the review gets liked if it isn't liked
                        // yet and no like call is running, and the toast shows.
                        if (!review.hasThumbUp && likeRequest == null) {
                            // The chained like goes through the same guard as a tap, so a like tap
                            // made before it finishes is ignored.
                            likeRequest = requestLike(review)
                        }
                        AppUtil.showToast(R.string.review_saved_toast)
                    }
                },
                { throwable ->
                    AppUtil.logError(throwable)
                    review.hasSubscribed = false
                    review.subscriberCount = review.subscriberCount - 1
                    render(review)
                })
    }

    /**
     * Sends the view-info event and opens the detail with true. It reads the review field, not the
     * argument. It returns null so that subscribeRequest stays unset.
     */
    private fun openReviewComments(review: Review): Disposable? = with(this) {
        Analytics.sendEvent(
            CommunityEventLabels.procedureReviewCustomized,
            ClickEventLabels.touch3d,
            CommunityScreenLabels.viewInfo
        )

        val review = this.review
        if (review != null) {
            AppRouter.openReviewDetailFromReview(context, review, true)
        }
        null
    }

    /**
     * Sends subscribe_review with the member id and the review id only when both the review and
     * the logged-in user are present. Otherwise nothing is sent.
     */
    private fun trackSubscribe(review: Review?) {
        if (review != null && MemberManager.user != null) {
            val currentUser = MemberManager.user
            FirebaseTracker.newEvent("subscribe_review")
                .putLong("member_id", currentUser?.id)
                .putLong("item_id", review.id)
                .send()
        }
    }
}
