/*
 * Renders one review as a feed card, binding the writer's details, photos, tags, body text,
 * translation toggle, like count and save state from the Review given to setData. Like and save
 * taps change the Review and the icons at once, before the network call, and undo the change if
 * the call fails. Like changes are also posted as LikeEvent on EventBus, so every card showing the
 * same review id updates, this one included. Event subscriptions open in onAttachedToWindow. Every
 * Rx subscription sits in one CompositeDisposable that is cleared on detach.
 */
package com.kotlin.view.review

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.analytics2.EventLogger
import analytics.BrazeTracker
import com.bumptech.glide.Glide
import app.databinding.FeedItemBindingBase
import app.event.EventBus
import app.event.LikeEvent
import app.event.SubscribeEvent
import app.ui.callbacks.RecyclerTouchListener
import decoration.ClickGestureDetector
import decoration.SpacingItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import ui.listener.BeforeAfterClickListener
import app.comment.translate.CommentTranslator
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.kotlin.adapter.ReviewImageAdapter
import com.kotlin.enumeration.EntityType
import com.kotlin.extension.highlightMatches
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.extension.toggleSubscribed
import com.kotlin.extension.toggleThumbUp
import com.kotlin.http.ApiServices
import com.kotlin.model.Image
import com.kotlin.model.MemberManager
import com.kotlin.model.Review
import com.kotlin.model.TranslateRequest
import com.kotlin.util.AppUtil as AppUtils
import com.kotlin.util.DateFormats
import com.kotlin.util.LocaleUtils
import com.kotlin.util.ScreenUtil
import java.text.NumberFormat

class ReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The review currently bound. Translation callbacks compare it by identity to tell whether the
     * view has since been rebound to another review.
     */
    var review: Review? = null
    /**
     * Copy of the bound id, read by the event filters each time an event arrives. It stays 0 until
     * setData runs, so events whose targetId is 0 would match until then.
     */
    private var reviewId: Long = 0

    private val navigator = AppRouter(context)
    private val photoAdapter by lazy { ReviewImageAdapter() }
    private val compositeDisposable by lazy { CompositeDisposable() }
    private val binding: FeedItemBindingBase

    init {
        // Set in init so the card fills the width and wraps its height even when created in code.
        // A parent's own layout params replace these.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )
        setBackgroundResource(R.color.white)
        foreground = ContextCompat.getDrawable(context, R.drawable.ripple_transparent_black_30)
        val screenUtil = ScreenUtil
        setPadding(0, screenUtil.dp16, 0, screenUtil.dp24)
        // The layout is inflated with attachToParent true, so its views become children of this
        // ConstraintLayout.
        binding = FeedItemBindingBase.inflate(LayoutInflater.from(context), this, true)
        setupRecyclerView()
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        addItemDecoration(
            SpacingItemDecoration(
                0,
                0,
                AppUtils.dp(8),
                0,
            )
        )
        adapter = photoAdapter
        // 이미지 영역을 탭해도 리뷰 전체 클릭으로 처리
        val clickGestureDetector = ClickGestureDetector(context) {
            this@ReviewView.performClick()
        }
        // Every touch on the photo list goes through the detector, and a recognised tap calls
        // performClick on the card. This runs the listener set by setOnRootClickListener.
        addOnItemTouchListener(
            RecyclerTouchListener(
                interceptHandler = { _, ev ->
                    clickGestureDetector.onTouchEvent(ev)
                }
            )
        )
    }

    private fun onThumbUpClicked(review: Review) {
        // The request is chosen from the state before toggleThumbUp below flips it: not yet liked
        // calls thumbUpReview, already liked calls cancelReviewThumbUp.
        val completable = when {
            review.hasThumbUp.not() -> ApiServices.reviewService.thumbUpReview(review.id)
            else -> ApiServices.reviewService.cancelReviewThumbUp(review.id)
        }

        // Optimistic update. The posted event reaches this card through subscribeLikeEvents and
        // also reaches any other card bound to the same id.
        review.toggleThumbUp()
        EventBus.post(LikeEvent(review.id, review.hasThumbUp, review.thumbUpCount))

        // The event is posted again on subscribe and in doFinally. doFinally runs after the
        // success or error handler below, so listeners end up with the server's values or the
        // rolled-back ones. It also runs when the request is disposed on detach.
        val after = completable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                EventBus.post(LikeEvent(review.id, review.hasThumbUp, review.thumbUpCount))
            }.doFinally {
                EventBus.post(LikeEvent(review.id, review.hasThumbUp, review.thumbUpCount))
            }

        // On success the local flag and count are replaced by the server's values. On error a
        // second toggle restores the earlier state.
        after.subscribeSuccessOrElse(
            onSuccess = {
                review.hasThumbUp = it.data.hasThumbUp
                review.thumbUpCount = it.data.thumbUpCount
            },
            onError = {
                review.toggleThumbUp()
            }
        ).addTo(compositeDisposable)
    }

    private fun subscribeLikeEvents() {
        // The filter reads reviewId when each event arrives, so after setData rebinds the card
        // only events for the new review get through.
        val disposable = EventBus.observe(LikeEvent::class.java)
            .filter { (it as LikeEvent).targetId == reviewId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val event = it as LikeEvent
                bindLikeState(event.isLike, event.likeCount)
            }
        disposable.addTo(compositeDisposable)
    }

    private fun subscribeSubscriptionEvents() {
        // Same pattern as the like events, but this subscription also has an error handler that
        // logs the error.
        val disposable = EventBus.observe(SubscribeEvent::class.java)
            .filter { (it as SubscribeEvent).targetId == reviewId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it is SubscribeEvent) {
                    setSubscribedState(it.hasSubscribed)
                }
            }, {
                AppUtils.logError(it)
            })
        disposable.addTo(compositeDisposable)
    }

    private fun onSubscribeClicked(review: Review) {
        // Captured before doOnSubscribe flips the flag, so the success handler can still tell a
        // save from an unsave. For example, false means subscribeReview was sent and a toast may
        // follow.
        val isSubscribedAtFirst = review.hasSubscribed

        val completable = when {
            review.hasSubscribed -> ApiServices.reviewService.unsubscribeReview(review.id)
            else -> ApiServices.reviewService.subscribeReview(review.id)
        }

        // Here the optimistic toggle runs at subscription time, and no SubscribeEvent is posted,
        // so other cards are not told about this change.
        val preparedCompletable = completable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                review.toggleSubscribed()
                setSubscribedState(review.hasSubscribed)
            }

        // Logging and the toast happen only for a save that the response marks isSucceeded. An
        // error flips the flag back and redraws the icon. A success keeps the toggled local value
        // and reads nothing back from the server.
        preparedCompletable.subscribeSuccessOrElse(
            onSuccess = {
                if (isSubscribedAtFirst.not()) {
                    if (it.isSucceeded) {
                        // 리뷰 찜하기 성공 시
                        EventLogger.logSubscribeReview(review)
                        BrazeTracker.logZzimReview(review.getBrazeService().toBrazeReview())
                        AppUtils.showToast(R.string.review_saved_toast)
                    }
                }
            },
            onError = {
                review.toggleSubscribed()
                setSubscribedState(review.hasSubscribed)
            }
        ).addTo(compositeDisposable)
    }

    private fun bindCommentCount(review: Review) {
        // Uses default-locale grouping, for example 1234 becomes "1,234" under an English locale.
        binding.commentCountText.text = NumberFormat.getInstance().format(review.commentCount)
        binding.commentButton.setOnClickListener {
            navigator.reviewDetailNavigator.openReviewDetailWithSave(review.id, true, false)
        }
    }

    private fun bindContents(review: Review, keyword: String?) {
        // Capped at three lines.
        binding.contentsTxt.setMaxLineCount(3)
        binding.contentsTxt.setTextForMaxLine(
            when {
                // The translation is shown only when the flag is set and cached text exists.
                // Otherwise the original contents are shown. Either way the text goes through
                // keyword highlighting.
                review.translateCache.hasTranslated && review.translateCache.translatedData != null ->
                    buildHighlightedText(review.translateCache.translatedData, keyword)
                else ->
                    buildHighlightedText(review.contents, keyword)
            }
        )
    }

    private fun bindViewCount(createTime: Long) {
        // Shows relative time since createTime, despite the field's name.
        binding.viewCountText.text = DateFormats.getTimeAgoText(createTime)
    }

    private fun bindLikeState(isLike: Boolean, likeCount: Long) {
        binding.likeView.isSelected = isLike
        binding.likeCountText.text = NumberFormat.getInstance().format(likeCount)
    }

    private fun bindThumbListener(review: Review) {
        binding.thumbUpButton.setOnClickListener {
            onThumbUpClicked(review)
        }
    }

    private fun setCertificatedVisible(isCertificated: Boolean?) {
        // Null counts as not certified and hides the icon.
        binding.certificateIcon.visibility = when (isCertificated) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun bindPhotos(review: Review) {
        photoAdapter.setImages(review.getAllPhoto())
    }

    private fun bindTags(review: Review) {
        // Free tags are included, and only their names reach the tag view.
        binding.tagStack.setData(
            review.getOperationListWithFreeTag(withFreeTag = true).map { it.name }
        )
    }

    private fun setSubscribedState(isSubscribed: Boolean) {
        binding.subscribeIconView.isSelected = isSubscribed
    }

    private fun bindSubscribeListener(review: Review) {
        binding.subscribeButton.setOnClickListener { onSubscribeClicked(review) }
    }

    private fun bindTranslateToggle(review: Review, keyword: String?) {
        when {
            // The label offers the original while a translation is on screen, and a translation
            // otherwise.
            review.translateCache.hasTranslated && review.translateCache.translatedData != null ->
                binding.translateText.setText(R.string.view_original_text)
            else ->
                binding.translateText.setText(R.string.view_translation_text)
        }
        // Turning the translation off keeps translatedData cached, so the next tap takes
        // requestTranslation's cached branch with no network call.
        binding.translateText.setOnClickListener {
            when {
                review.translateCache.hasTranslated -> {
                    review.translateCache.hasTranslated = false
                    bindTranslateToggle(review, keyword)
                    bindContents(review, keyword)
                }
                else -> {
                    requestTranslation(review, keyword)
                }
            }
        }
    }

    private fun bindTranslateButtonVisibility(review: Review) {
        binding.translateText.isVisible =
            when {
                // Visible only when the review's language is known and differs from the device
                // locale's language code, for example "ko" on an "en" device.
                review.lang != null && review.lang != LocaleUtils.getCurrentLocale().language -> true
                else -> false
            }
    }

    // 작성자 국가가 내 국가와 다를 때만 국기 표시
    private fun bindWriterCountry(writerCountry: String?) {
        val visibility =
            if (writerCountry != null && writerCountry != MemberManager.user?.getCountry()) {
                val drawableRes = LocaleUtils.getFlagResId(writerCountry)
                val drawable = ContextCompat.getDrawable(context, drawableRes)
                binding.countryImage.setImageDrawable(drawable)
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.countryImage.visibility = visibility
    }

    private fun bindProfileImage(profileImage: Image) {
        // Glide.with(this) ties the load to this view's lifecycle.
        Glide.with(this)
            .load(profileImage.middleImgUrl)
            .into(binding.profileImage)
    }

    private fun bindLevel(writerLevel: Int) {
        // Level 5 becomes "Lv.5", formatted with the current locale.
        binding.levelText.text =
            String.format(LocaleUtils.getCurrentLocale(), "Lv.%d", writerLevel)
    }

    private fun bindNickname(nickname: String?) {
        binding.nicknameText.text = nickname
    }

    /**
     * Highlighting happens only when both the text and the keyword are non-blank. Null text
     * becomes an empty string, and text with a blank or null keyword is returned plain.
     */
    private fun buildHighlightedText(text: String?, keyword: String?): CharSequence? =
        when {
            text != null && text.isNotBlank() && keyword != null && keyword.isNotBlank() ->
                SpannableStringBuilder(text)
                    .highlightMatches(pattern = keyword, colorId = R.color.confident_orange)
            text != null ->
                text
            else ->
                ""
        }

    private fun requestTranslation(review: Review, keyword: String?) {
        // This interim label is replaced by bindTranslateToggle once a result or an error arrives.
        binding.translateText.setText(R.string.view_translating_text)
        // The network is used only when nothing is cached on this Review.
        if (review.translateCache.translatedData == null) {
            val entityType = EntityType.REVIEW
            val request = TranslateRequest(entityType, review.id)
            compositeDisposable.add(
                ApiServices.localeService.translate(request)
                    .lift(CommentTranslator(entityType))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { translatedText ->
                            review.translateCache.hasTranslated = true
                            review.translateCache.translatedData = translatedText
                            // The cache on the Review is filled even if the card now shows another
                            // review. The UI is redrawn only if the card still shows this one. The
                            // error path restores the label under the same check.
                            if (this.review === review) {
                                bindTranslateToggle(review, keyword)
                                bindContents(review, keyword)
                            }
                        },
                        { error ->
                            if (this.review === review) bindTranslateToggle(review, keyword)
                            AppUtils.showError(error, R.string.translate_fail)
                        }
                    )
            )
        } else {
            // Cached path: the translation is shown synchronously without a request.
            review.translateCache.hasTranslated = true
            bindTranslateToggle(review, keyword)
            bindContents(review, keyword)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscriptions are added on every attach. They pair with the clear in
        // onDetachedFromWindow.
        subscribeLikeEvents()
        subscribeSubscriptionEvents()
    }

    override fun onDetachedFromWindow() {
        // clear disposes the event listeners and any pending like, save or translation requests,
        // and leaves the container usable for the next attach.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    fun setData(data: Review, keyword: String?) {
        // The review and its id are stored first so the event filters and translation callbacks
        // see the new review. The click listeners bound below capture this data object.
        this.review = data
        reviewId = data.id

        bindProfileImage(data.getWriterProfileImage())
        bindWriterCountry(data.writerCountry)
        bindNickname(data.writerNickName)
        bindLevel(data.writerLevel)
        setCertificatedVisible(data.isReceiptCertificated)
        bindViewCount(data.createTime)
        bindPhotos(data)
        bindTags(data)
        bindContents(data, keyword)
        bindTranslateToggle(data, keyword)
        bindTranslateButtonVisibility(data)
        bindLikeState(data.hasThumbUp, data.thumbUpCount)
        bindThumbListener(data)
        bindCommentCount(data)
        setSubscribedState(data.hasSubscribed)
        bindSubscribeListener(data)
    }

    /**
     * Lets a parent stop the photo list from joining nested scrolling.
     */
    fun setImageRecyclerNestedScrollingEnabled(enabled: Boolean) {
        binding.recyclerView.isNestedScrollingEnabled = enabled
    }

    fun setOnClickTagListener(l: (Review?, index: Int) -> Unit) {
        binding.tagStack.setOnItemClickListener(object : BeforeAfterClickListener {
            override fun onItemClick(index: Int) {
                // Passes the review bound at click time, which is null if setData was never
                // called.
                l(review, index)
            }
        })
    }

    fun setOnRootClickListener(l: () -> Unit) {
        // Photo taps also reach this listener through performClick.
        setOnClickListener { l() }
    }

    fun setOnWriterProfileClickListener(l: () -> Unit) {
        // The avatar and the nickname share one callback.
        binding.profileImage.setOnClickListener { l() }
        binding.nicknameText.setOnClickListener { l() }
    }
}
