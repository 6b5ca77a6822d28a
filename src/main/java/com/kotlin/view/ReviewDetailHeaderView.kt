/*
 * Builds the header of a review detail screen. setData fills the writer row, photos, treatment
 * badges, linkified contents, translate button, blind notice and event list, then subscribes to
 * bus LikeEvent and SubscribeEvent. Those bus events are filtered by the review id, so like and
 * subscribe states can change after binding. The setOn… methods only attach caller callbacks to
 * child views, and they can be called before or after setData. As a Disposable, dispose drops the
 * bus subscriptions, and isDisposed reports whether none are held; a later setData subscribes
 * again.
 */
package com.kotlin.view

import app.analytics2.AnalyticsEvents
import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.cell.component.badge.TorroDexStack
import com.valravo.sister.util.AppRouter
import com.kotlin.adapter.GenericListAdapter
import com.kotlin.model.Event
import com.kotlin.model.Image
import com.kotlin.model.MemberManager
import com.kotlin.model.Review
import com.kotlin.util.DateFormats
import com.kotlin.util.LocaleUtils as LocaleSettings
import com.kotlin.util.dp
import com.kotlin.util.handleError
import com.kotlin.view.review.ReviewDetailEventView
import com.makeramen.roundedimageview.RoundedImageView
import decoration.SpacingItemDecoration
import io.reactivex.disposables.Disposable
import app.event.Event2 as BusEvent
import app.event.EventBus
import app.event.LikeEvent
import app.event.SubscribeEvent
import ui.listener.BeforeAfterClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ReviewDetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), Disposable {


    /**
     * Created on first use in init. Each item is drawn by a ReviewImageItemView; bindPhotos
     * replaces its items, and setOnImageItemClickListener forwards position clicks.
     */
    private val imageAdapter: GenericListAdapter<Image> by lazy {
        GenericListAdapter(
            itemViewFactory = { ReviewImageItemView(it) },
        )
    }

    /**
     * Holds the two bus subscriptions for the currently bound review. It is emptied by
     * bindRxEvents and by dispose with clear(), which keeps it usable for later subscriptions.
     */
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    init {

        // Full width and content height, set in code before any parent applies its own params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        LayoutInflater.from(context).inflate(R.layout.review_detail_header_view, this, true)
        // Needed so the URL spans that linkifyText adds to the contents respond to taps.
        findViewById<TextView>(ViewIds.contents).movementMethod = LinkMovementMethod.getInstance()

        findViewById<RecyclerView>(ViewIds.imageRecycler).apply {
            // Adds 10 dp after each image and no other spacing.
            addItemDecoration(
                SpacingItemDecoration(
                    left = 0,
                    top = 0,
                    right = 10.dp,
                    bottom = 0
                )
            )
            adapter = imageAdapter
        }
    }

    /**
     * Binds without events, so the event list view's visibility and data stay as they were.
     */
    fun setData(data: Review) {
        setData(data, null)
    }


    /**
     * Every bind step reads only from data (and list). Subscribing comes after setLiked and
     * setSubscribed, so bus events received from then on override the values taken from the
     * review.
     */
    fun setData(data: Review, list: ArrayList<Event>?) {
        bindUserImage(data.getWriterProfileImage())
        bindCountryFlag(data.writerCountry)
        bindUserNickName(data.writerNickName)

        bindCertification(data.isReceiptCertificated)
        bindUserLevel(data.writerLevel)

        bindCreateTime(data.createTime)
        bindPhotos(data)

        // Badge labels are the names from getOperationListWithFreeTag(true).
        bindTreatmentTags(data.getOperationListWithFreeTag(true).map { it.name })
        bindContents(data)
        bindReviewInfo(data)

        setLiked(data.hasThumbUp)
        setSubscribed(data.hasSubscribed)

        // 번역버튼
        bindTranslateButton(data)

        bindBlindInfo(data)

        bindRxEvents(data.id)

        bindEventList(list)
    }

    /**
     * Shows and fills the event view only for a non-empty list; a null or empty list leaves it
     * unchanged rather than hiding it.
     */
    private fun bindEventList(list: ArrayList<Event>?) {
        if (list.isNullOrEmpty().not()) {
            findViewById<ReviewDetailEventView>(ViewIds.reviewDetailEvent).visibility = View.VISIBLE
            findViewById<ReviewDetailEventView>(ViewIds.reviewDetailEvent).setData(list!!)
        }
    }

    /**
     * The same callback is attached to the image, nickname, time and certification views. A null
     * function still installs listeners, which then do nothing.
     */
    fun setOnClickReviewWriterProfileListener(function: (() -> Unit)?) {


        findViewById<RoundedImageView>(ViewIds.userImage).setOnClickListener {
            function?.invoke()
        }

        findViewById<TextView>(ViewIds.userNickName).setOnClickListener {
            function?.invoke()
        }



        findViewById<TextView>(ViewIds.createTime).setOnClickListener {
            function?.invoke()
        }

        findViewById<LinearLayout>(ViewIds.certificationLayout).setOnClickListener {
            function?.invoke()
        }

    }

    /**
     * Returns null and attaches nothing when listener is null, or Unit after attaching; the other
     * let-based setters below behave the same.
     */
    fun setOnEventItemClickListener(listener: ((position: Int) -> Unit)?): Unit? {
        return listener?.let {
            findViewById<ReviewDetailEventView>(ViewIds.reviewDetailEvent).setOnClickEventItem { position -> it(position) }
        }
    }

    fun setOnBadgeItemClickListener(listener: ((position: Int) -> Unit)?): Unit? {
        return listener?.let {
            findViewById<TorroDexStack>(ViewIds.badgeStackView).setOnItemClickListener(BeforeAfterClickListener { position -> it.invoke(position) })
        }
    }

    fun setOnImageItemClickListener(listener: ((position: Int) -> Unit)?): Unit? {
        return listener?.let {
            imageAdapter.setOnPositionListener(it)
        }
    }

    fun setOnClickTranslateBtn(function: (() -> Unit)?): Unit? {
        return function?.let {
            findViewById<TextView>(ViewIds.translateBtn).setOnClickListener { _ ->
                it.invoke()
            }
        }
    }

    fun setOnClickShowEventList(function: (() -> Unit)?): Unit? {
        return function?.let {
            findViewById<ReviewDetailEventView>(ViewIds.reviewDetailEvent).setOnClickShowEventList(it)
        }
    }

    /**
     * Unlike the let-based setters, this always installs a listener, and a null function makes
     * clicks do nothing.
     */
    fun setOnClickSubscribeBtn(function: (() -> Unit)?) {
        findViewById<ConstraintLayout>(ViewIds.subscribeBtn).setOnClickListener {
            function?.invoke()
        }
    }

    fun setOnClickLikeBtn(function: (() -> Unit)?) {
        findViewById<ConstraintLayout>(ViewIds.likeBtn).setOnClickListener {
            function?.invoke()
        }
    }

    /**
     * The like button's selected state mirrors hasThumbUp from setData and later matching
     * LikeEvents.
     */
    private fun setLiked(selected: Boolean) {
        findViewById<ConstraintLayout>(ViewIds.likeBtn).setSelected(selected)
    }


    private fun setSubscribed(subscribed: Boolean) {
        findViewById<ConstraintLayout>(ViewIds.subscribeBtn).setSelected(subscribed)
    }


    /**
     * The notice and the content overlay are shown only when the review is both blinded and the
     * viewer's own. In every other case both are set to GONE.
     */
    private fun bindBlindInfo(review: Review) {
        if (review.isBlinded() && review.isMine()) {
            findViewById<BlindSimpleInfoView>(ViewIds.blindInfoView).visibility = View.VISIBLE
            findViewById<View>(ViewIds.blindContentOverlay).visibility = View.VISIBLE
            findViewById<BlindSimpleInfoView>(ViewIds.blindInfoView).setData(review.blindRequestDTO)
            findViewById<BlindSimpleInfoView>(ViewIds.blindInfoView).setOnClickListener {
                AnalyticsEvents.logButtonClick("BLIND", "BLIND_INFO_BOX")
                AppRouter.openBlindGuide(
                    context,
                    review.writerId,
                    review.blindRequestDTO
                )
            }
        } else {
            findViewById<BlindSimpleInfoView>(ViewIds.blindInfoView).visibility = View.GONE
            findViewById<View>(ViewIds.blindContentOverlay).visibility = View.GONE
        }
    }

    /**
     * Clearing first drops the previous review's subscriptions. Without it, rebinding would stack
     * handlers that still update the view for the older id.
     */
    private fun bindRxEvents(reviewId: Long) {
        disposables.clear()
        bindLikeEvent(reviewId)
        bindSubscribeEvent(reviewId)
    }

    private fun bindLikeEvent(reviewId: Long) {
        // Delivery is moved to the main thread because the handler changes view state; errors go
        // to handleError.
        disposables.add(
            EventBus.observe(LikeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onLikeEvent(reviewId, it) }, ::onEventError)
        )
    }

    /**
     * The type check and targetId match make this react only to like changes for the bound review.
     */
    private fun onLikeEvent(reviewId: Long, event: BusEvent) {
        if (event is LikeEvent) {
            if (event.targetId == reviewId) {
                setLiked(event.isLike)
            }
        }
    }

    private fun onEventError(throwable: Throwable?) {
        handleError(throwable)
    }

    private fun bindSubscribeEvent(reviewId: Long) {
        disposables.add(
            EventBus.observe(SubscribeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSubscribeEvent(reviewId, it) }, ::onSubscribeError)
        )
    }

    private fun onSubscribeEvent(reviewId: Long, event: BusEvent) {
        if (event is SubscribeEvent) {
            if (event.targetId == reviewId) {
                setSubscribed(event.hasSubscribed)
            }
        }
    }

    private fun onSubscribeError(throwable: Throwable?) {
        handleError(throwable)
    }

    /**
     * SpannableString으로 변환
     */
    private fun linkifyText(content: String?): SpannableString {
        // A null content becomes an empty span.
        var convertContent = SpannableString(content ?: "")

        Linkify.addLinks(
            convertContent,
            Patterns.WEB_URL,
            null,
            Linkify.MatchFilter { s, start, end -> hasSchemeSeparator(s, start, end) },
            null
        )

        return convertContent
    }

    /**
     * 스킴이 포함됐다면 true 처리
     */
    private fun hasSchemeSeparator(s: CharSequence, start: Int, end: Int): Boolean {
        // Checks only the matched range for "://", not the text around it.
        return s.subSequence(start, end).toString().contains("://")
    }

    private fun bindContents(review: Review) {
        findViewById<TextView>(ViewIds.contents).text =
            linkifyText(
                if (review.translateCache.hasTranslated && review.translateCache.translatedData != null) {
                    review.translateCache.translatedData!!
                } else {
                    review.contents
                }
            )

    }

    private fun bindReviewInfo(review: Review) {
        findViewById<ReviewDetailInfoView>(ViewIds.reviewDetailInfo).setData(review)
    }


    /**
     * Reruns the nudge-visibility check of the info view without rebinding the review.
     */
    fun resetReviewInfo() {
        findViewById<ReviewDetailInfoView>(ViewIds.reviewDetailInfo).checkNudgeVisibility()

    }

    private fun bindCreateTime(createTime: Long) {
        findViewById<TextView>(ViewIds.createTime).text = DateFormats.getTimeAgoText(createTime)
    }


    private fun bindTranslateButton(review: Review) {
        // Shown only when the review has a language that differs from the current locale's. For
        // example, lang "ko" with locale language "en" shows it. The label is "view original" when
        // a cached translation exists, and "view translation" otherwise.
        if (review.lang != null && review.lang != LocaleSettings.getCurrentLocale().language) {
            findViewById<TextView>(ViewIds.translateBtn).text =
                if (review.translateCache.hasTranslated && review.translateCache.translatedData != null) {
                    context.getString(R.string.view_original_text)
                } else {
                    context.getString(R.string.view_translation_text)
                }
            findViewById<TextView>(ViewIds.translateBtn).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(ViewIds.translateBtn).visibility = View.GONE
        }
    }

    private fun bindPhotos(review: Review) {
        // Replaces the adapter's list with every photo of the review, so photos from a previous
        // bind are dropped.
        imageAdapter.replaceItems(review.getAllPhoto())
    }


    private fun bindTreatmentTags(tags: List<String>?) {
        // A null tag list clears the badges through an empty list.
        findViewById<TorroDexStack>(ViewIds.badgeStackView).setData(tags ?: arrayListOf())
    }


    private fun bindCertification(certificated: Boolean?) {
        // Only a true value shows the certification; false and null both hide it.
        if (certificated == true) {
            findViewById<LinearLayout>(ViewIds.certificationLayout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(ViewIds.certificationLayout).visibility = View.GONE
        }

    }

    private fun bindUserLevel(writeLevel: Int) {
        // Formatted with the current locale, e.g. level 3 gives "Lv.3".
        findViewById<TextView>(ViewIds.userLevel).text = String.format(LocaleSettings.getCurrentLocale(), "Lv.%d", writeLevel)
    }

    private fun bindUserNickName(nickName: String?) {
        findViewById<TextView>(ViewIds.userNickName).text = nickName
    }

    private fun bindCountryFlag(country: String?) {
        // A flag appears only for a known country that differs from the logged-in user's. With no
        // user, getCountry() yields null, so any non-null country shows its flag.
        if (country != null && country != MemberManager.user?.getCountry()) {
            val flagRes = LocaleSettings.getFlagResId(country)
            findViewById<ImageView>(ViewIds.countryFlagImg).setImageDrawable(ContextCompat.getDrawable(context, flagRes))
            findViewById<ImageView>(ViewIds.countryFlagImg).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(ViewIds.countryFlagImg).visibility = View.GONE
        }
    }

    private fun bindUserImage(writeProfileImage: Image) {
        // Glide.with(this) ties the request to this view, and the origin-size URL is loaded into
        // the writer image.
        Glide.with(this).load(writeProfileImage.originImageUrl).into(findViewById<RoundedImageView>(ViewIds.userImage))
    }

    /**
     * Uses clear() rather than dispose(), so a later setData can subscribe again.
     */
    override fun dispose() {
        disposables.clear()
    }

    override fun isDisposed(): Boolean {
        // True whenever no subscriptions are held, e.g. before the first setData or right after
        // dispose.
        return disposables.size() == 0
    }
}
