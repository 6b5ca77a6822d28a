/*
 * Shows one community post as a card and keeps its counters in step with the server and with
 * changes made elsewhere in the app. setData stores the post in the `community` field, fills the
 * writer, text, image and counter views, and builds a debounced like pipeline. onClick sends taps
 * on the writer, like, comment, subscribe and card areas to navigation, listeners or network
 * calls. While the view is attached, three event repositories feed like, comment and subscribe
 * changes back into the same `community` object. Every change to that object is followed by
 * bindLikeButton, bindSubscribeButton or bindCounts, because those methods re-read the field
 * rather than taking arguments.
 */
package com.kotlin.community.ui

import app.analytics5.AmplitudeLogger
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.model.ResultModel
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.StringUtils2
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.community.data.model.response.Community
import com.kotlin.dialog.FirstSubscribeOrSaveDialog
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.ImageScaleType
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.extension.debounceSearch
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.Retro
import com.kotlin.model.MemberManager
import com.kotlin.model.ResponseModel
import com.kotlin.model.TranslateRequest
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.util.AppUtil
import com.kotlin.util.DateFormats
import com.kotlin.util.LocaleUtils
import eventbus.BookmarkRepository
import eventbus.SubscribeRepository
import eventbus.ReactionRepository
import eventbus.BookmarkEvent
import eventbus.SubscribeEvent
import eventbus.CommentEvent
import decoration.ClickGestureDetector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import android.widget.ImageView
import android.widget.TextView
import com.kotlin.view.MaxLineTextView
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityScreenLabels
import app.analytics2.FirebaseTracker
import app.comment.translate.CommentTranslator

@StabilityInferred(parameters = 0)
class CommunityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Right-hand gap, as returned by AppUtil.dp(6), that the item decoration in init adds after
     * every image in the horizontal strip.
     */
    private val imageSpacing: Int = AppUtil.dp(6)
    /**
     * Line cap handed to the contents text view once in init.
     */
    private val maxLines: Int = 6
    /**
     * Holds the repository subscriptions added in onAttachedToWindow and any translation request.
     * onDetachedFromWindow calls clear(), not dispose(), so the same container can accept new
     * subscriptions when the view is attached again.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Stays null only if the init block throws before this assignment.
     */
    private var router: AppRouter? = null
    /**
     * The post currently bound. It is null until setData runs, and the like, comment and subscribe
     * handlers change its counts and flags in place, so every bind method checks it for null
     * first.
     */
    private var community: Community? = null
    /**
     * Created in init; setData creates a new one only if this is still null.
     */
    private var imageAdapter: ImageAdapter? = null
    /**
     * Replaced on every setData call. A like tap pushes the post's hasThumbUp value from before
     * the tap into it.
     */
    private var likeSubject: PublishSubject<Boolean>? = null
    /**
     * Called with the post id and a flag: true from the comment button, false from a tap on the
     * card body or the image strip.
     */
    private var documentClickListener: BiFunction<Long, Boolean, Unit>? = null
    // The views of R.layout.document_view, looked up by id.
    private val doc_view_parent get() = findViewById<View>(R.id.doc_view_parent)
    /**
     * Like every view property here, this is a getter, so findViewById runs again on each access;
     * nothing is cached between calls.
     */
    private val image_recycler_view get() = findViewById<RecyclerView>(R.id.image_recycler_view)
    private val contents get() = findViewById<MaxLineTextView>(R.id.contents)
    private val user_image get() = findViewById<ImageView>(R.id.user_image)
    private val user_nick_name get() = findViewById<TextView>(R.id.user_nick_name)
    private val category_with_time get() = findViewById<TextView>(R.id.category_with_time)
    private val right_top_image get() = findViewById<ImageView>(R.id.right_top_image)
    private val countryFlagImg get() = findViewById<ImageView>(R.id.countryFlagImg)
    private val level get() = findViewById<TextView>(R.id.level)
    private val doctor_badge get() = findViewById<TextView>(R.id.doctor_badge)
    private val doctor_comment_badge get() = findViewById<TextView>(R.id.doctor_comment_badge)
    private val translateBtn get() = findViewById<TextView>(R.id.translateBtn)
    private val counts_text get() = findViewById<TextView>(R.id.counts_text)
    private val like_layout get() = findViewById<View>(R.id.like_layout)
    private val comment_layout get() = findViewById<View>(R.id.comment_layout)
    private val subscribe_layout get() = findViewById<View>(R.id.subscribe_layout)
    private val basement_divider get() = findViewById<View>(R.id.basement_divider)
    /**
     * Assigned in init once the recycler is configured; onGestureTouch passes image-strip touches
     * to it.
     */
    private lateinit var gestureDetector: ClickGestureDetector

    /**
     * Everything is wrapped in one try: an exception is only logged, and the steps after the
     * failing one do not run.
     */
    init {
        try {
            router = AppRouter(context)
            // attachToRoot is true, so the layout's views become children of this RelativeLayout
            // and the findViewById getters can find them.
            LayoutInflater.from(context).inflate(R.layout.document_view, this, true)

            doc_view_parent.setOnClickListener(this)

            if (imageAdapter == null) {
                imageAdapter = ImageAdapter()
            }
            image_recycler_view.adapter = imageAdapter
            // Horizontal, not reversed: the first photo URL appears at the left.
            image_recycler_view.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            image_recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Only the right edge gets an offset. With three images, each one, including
                    // the last, has 6 dp of space after it.
                    outRect.right = imageSpacing
                }

            })

            // Taps on the image strip count as taps on the whole document.
            gestureDetector = ClickGestureDetector(context, Runnable { performDocumentClick() })
            // When an OnTouchListener returns true, Android does not pass the event to the view's
            // own onTouchEvent, so the detector's result decides whether the recycler still
            // handles the touch itself.
            image_recycler_view.setOnTouchListener { view: View, event: MotionEvent -> onGestureTouch(view, event) }

            contents.setMaxLineCount(maxLines)

        } catch (e: Exception) {
            // The error is logged but not rethrown, so construction still completes with a
            // possibly half-set-up view.
            AppUtil.logError(e)
        }
    }

    /**
     * Fetches the doctor record on the io scheduler, then opens the doctor detail screen on the
     * main thread with the response's data.
     */
    private fun openDoctor(doctorId: Long) {
        Retro
            .doctorService
            .getDoctorRx(doctorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccess {
                AppRouter.openDoctorDetail(context, it.data)
            }
    }

    /**
     * Applies a like change raised elsewhere. It acts only when targetId, the post and isLike are
     * all present and the ids match; events for other posts are ignored.
     */
    private fun handleLikeResult(communityView: CommunityView, result: BookmarkEvent) {
        if (result.targetId != null && communityView.community != null
            && result.isLike != null && result.targetId == communityView.community!!.id
        ) {

            // isLike is a nullable Boolean, so it is compared with true explicitly. A false value
            // removes one thumb-up.
            if (result.isLike == true) {
                communityView.community!!.incrementThumbUp()
            } else {
                communityView.community!!.decrementThumbUp()
            }

            communityView.bindLikeButton()
            communityView.bindCounts()
        }
    }

    private fun handleLikeError(e: Throwable) {
        AppUtil.showError(e)
    }

    /**
     * Applies a comment change for this post. The count is taken from the event as is, not
     * adjusted by one: an event with count 3 and isAdd false gives commentCount 3 and hasComment
     * false.
     */
    private fun handleAddResult(communityView: CommunityView, result: CommentEvent) {
        if (communityView.community == null) {
            return
        }

        if (result.targetId == null || result.isAdd == null) {
            return
        }

        if (result.targetId == communityView.community!!.id) {
            if (result.isAdd == true) {
                communityView.community!!.commentCount = result.count
                communityView.community!!.hasComment = true
            } else {
                communityView.community!!.commentCount = result.count
                communityView.community!!.hasComment = false
            }

            // The comment button's selected state follows hasComment, using the same flag that
            // setData binds initially.
            if (comment_layout != null) {
                comment_layout.isSelected = community!!.hasComment
            }

            communityView.bindCounts()
        }
    }

    private fun handleAddError(e: Throwable) {
        AppUtil.showError(e)
    }

    /**
     * Applies a subscribe change for this post, as decided by the event's own matches test. Each
     * event moves subscriberCount by exactly one in the direction of isSubscribed.
     */
    private fun handleCountResult(communityView: CommunityView, result: SubscribeEvent) {
        if (communityView.community == null || result.isSubscribed == null) {
            return
        }

        if (result.matches(communityView.community!!.id)) {
            if (result.isSubscribed == true) {
                communityView.community!!.let {
                    it.subscriberCount = it.subscriberCount + 1
                    it.hasSubscribed = true
                }
            } else {
                communityView.community!!.let {
                    it.subscriberCount = it.subscriberCount - 1
                    it.hasSubscribed = false
                }
            }

            communityView.bindSubscribeButton()
            communityView.bindCounts()
        }
    }

    private fun handleCountError(e: Throwable) {
        AppUtil.showError(e)
    }

    // Optimistic update; reverted when the request fails.
    private fun onSubscribeStart(communityView: CommunityView, disposable: Disposable) {
        communityView.community!!.let {
            it.hasSubscribed = true
            it.subscriberCount = it.subscriberCount + 1
        }

        communityView.bindSubscribeButton()
        communityView.bindCounts()
    }

    /**
     * When the server answers but reports failure, its reason is shown as a toast and the
     * optimistic change is undone, so 11 goes back to 10 and hasSubscribed returns to false.
     */
    private fun onSubscribeResponse(communityView: CommunityView, result: ResultModel) {
        if (!result.isSucceeded) {
            AppUtil.showToast(result.reason)

            communityView.community!!.let {
                it.hasSubscribed = false
                it.subscriberCount = it.subscriberCount - 1
            }

            communityView.bindSubscribeButton()
            communityView.bindCounts()
            return
        }
        // The toast is shown only when showIfFirst reports that it did not show the dialog.
        if (!FirstSubscribeOrSaveDialog.showIfFirst(context, false)) {
            AppUtil.showToastRes(R.string.document_subscribe_toast)
        }
    }

    /**
     * A thrown error, such as a network failure, undoes the optimistic change in the same way as
     * an unsuccessful response.
     */
    private fun onSubscribeError(communityView: CommunityView, e: Throwable) {
        AppUtil.showError(e)

        communityView.community!!.let {
            it.hasSubscribed = false
            it.subscriberCount = it.subscriberCount - 1
        }

        communityView.bindSubscribeButton()
        communityView.bindCounts()
    }

    // Optimistic update; reverted when the request fails.
    private fun onUnsubscribeStart(communityView: CommunityView, disposable: Disposable) {
        // Mirrors onSubscribeStart: a count of 10 is shown as 9 and hasSubscribed becomes false
        // before the request is sent.
        communityView.community!!.let {
            it.hasSubscribed = false
            it.subscriberCount = it.subscriberCount - 1
        }

        communityView.bindSubscribeButton()
        communityView.bindCounts()
    }

    /**
     * Only the failure case does anything: the subscription and the +1 are restored. Unlike
     * subscribing, a successful unsubscribe shows no toast or dialog.
     */
    private fun onUnsubscribeResponse(communityView: CommunityView, result: ResultModel) {
        if (!result.isSucceeded) {
            AppUtil.showToast(result.reason)

            communityView.community!!.let {
                it.hasSubscribed = true
                it.subscriberCount = it.subscriberCount + 1
            }

            communityView.bindSubscribeButton()
            communityView.bindCounts()
        }
    }

    /**
     * Restores the subscribed state and the +1 after a thrown error, matching the
     * unsuccessful-response branch.
     */
    private fun onUnsubscribeError(communityView: CommunityView, e: Throwable) {
        AppUtil.showError(e)

        communityView.community!!.let {
            it.hasSubscribed = true
            it.subscriberCount = it.subscriberCount + 1
        }

        communityView.bindSubscribeButton()
        communityView.bindCounts()
    }

    /**
     * Shows the cached translation only when one exists and its hasTranslated flag is set;
     * otherwise it shows the original text. Both paths pass query to setTextForMaxLine.
     */
    private fun bindContents(community: Community, query: String) {
        if (community.translateCacheData != null && community.translateCacheData!!.hasTranslated) {
            contents.setTextForMaxLine(community.translateCacheData?.translatedData, query)
        } else {
            showOriginalText(community, query)
        }

        // A tapped hashtag becomes an instant search with origin DOCUMENT_HASHTAG, and the tap is
        // logged with the tag and the post id.
        contents.setHashTag(false) { tag: String ->
            val params =
                SearchIntentParam().withKeyword(tag).withSearchInstantly(true).withSearchOrigin(SearchOrigin.DOCUMENT_HASHTAG)
            // If router is null, no navigation happens, but the Amplitude log on the next line
            // still runs.
            router?.searchNavigator?.goTotalSearch(params)
            AmplitudeLogger.clickHashTagOnCommunity(tag, community.id)
        }
    }

    /**
     * Builds the thumb-up request for the post's id. The switchMap in setData calls this once for
     * each debounced burst of taps.
     */
    private fun requestUpdate(community: Community, isLiked: Boolean?) =
        Retro
            .communityService
            .thumbUpCommunity(community.id)

    /**
     * If the server reports failure, the local toggle is undone using the current hasThumbUp: a
     * tap that raised the count from 5 to 6 is decremented back to 5. On success, the server's
     * hasThumbUp and thumbUpCount replace the local values, whatever they are.
     */
    private fun onUpdateResponse(community: Community, communityView: CommunityView, model: ResponseModel<*>) {
        if (!model.isSucceeded) {
            AppUtil.showToast(model.reason)

            if (community.hasThumbUp) {
                community.decrementThumbUp()
            } else {
                community.incrementThumbUp()
            }

            communityView.bindLikeButton()
            communityView.bindCounts()
        } else {
            community.hasThumbUp = (model.data as Community).hasThumbUp
            community.thumbUpCount = (model.data as Community).thumbUpCount

            communityView.bindLikeButton()
            communityView.bindCounts()
        }
    }

    /**
     * Only reports the error; the like state and the counts keep their local values.
     */
    private fun onUpdateError(e: Throwable) {
        AppUtil.showError(e)
    }

    private fun bindDoctorBadge(community: Community) {
        // A positive writerDoctorId marks a doctor writer; zero or a negative id hides the badge.
        // bindLevel uses the opposite test, so only one of the badge and the level label is
        // visible.
        if (community.writerDoctorId > 0) {
            doctor_badge.visibility = VISIBLE
        } else {
            doctor_badge.visibility = GONE
        }
    }

    private fun bindDoctorCommentBadge(community: Community) {
        // Shown only when the post reports a doctor comment; the badge is hidden again when a
        // reused view is bound to a post without one.
        doctor_comment_badge.visibility = if (community.hasDoctorComment) VISIBLE else GONE
    }

    private fun bindTranslateButton(community: Community, query: String) {
        // The button appears only when the post has a language that differs from the device
        // locale's language. For example, a post in "en" shows it on a device set to "ko".
        if (community.lang != null && community.lang != LocaleUtils.getCurrentLocale().language) {
            translateBtn.visibility = VISIBLE
            val hasTranslated =
                community.translateCacheData != null && community.translateCacheData!!.hasTranslated
            // The label reflects the current state: "view original" while the translation is
            // shown, otherwise "view translation".
            translateBtn.setText(if (hasTranslated) R.string.view_original_text else R.string.view_translation_text)
            translateBtn.setOnClickListener { v: View -> onTranslateClick(community, query, v) }
        } else {
            translateBtn.visibility = GONE
        }
    }

    /**
     * Switches between the two texts based on the cached hasTranslated flag, so repeated taps
     * alternate between them.
     */
    private fun onTranslateClick(community: Community, query: String, view: View) {
        if (community.translateCacheData != null && community.translateCacheData!!.hasTranslated) {
            showOriginalText(community, query)
        } else {
            translate(community, query)
        }
    }

    private fun bindCountryFlag(country: String?) {
        // The flag appears only for a known writer country while a user is logged in and that
        // user's country differs. It stays hidden for writers from the user's own country and when
        // nobody is logged in.
        if (country != null && MemberManager.getUser() != null && country != MemberManager.getUser()!!.getCountry()) {
            val flagResId = LocaleUtils.getFlagResId(country)
            countryFlagImg.setImageDrawable(ContextCompat.getDrawable(context, flagResId))
            countryFlagImg.visibility = VISIBLE
        } else {
            countryFlagImg.visibility = GONE
        }
    }

    private fun bindLevel(community: Community) {
        if (community.writerDoctorId <= 0) {
            level.visibility = VISIBLE
            // Non-doctor writers get a level label; for example, writerLevel 3 becomes "Lv.3".
            // Formatting with a fixed Locale.KOREA keeps the digits the same whatever the device
            // locale.
            level.text = String.format(Locale.KOREA, "Lv.%d", community.writerLevel)
            level.setBackgroundResource(R.drawable.rect_f3_radius2)
            level.setTextColor(ContextCompat.getColor(context, R.color.color_888888))
        } else {
            level.visibility = GONE
        }
    }

    /**
     * Clears only the hasTranslated flag and keeps translatedData, so switching back to the
     * translation later can reuse it without a new request.
     */
    private fun showOriginalText(community: Community, query: String) {
        if (community.translateCacheData != null) {
            community.translateCacheData!!.hasTranslated = false
        }
        translateBtn.setText(R.string.view_translation_text)
        contents.setTextForMaxLine(community.contents, query)
    }

    /**
     * The label changes before the request finishes. On failure, onTranslateError sets it back
     * through showOriginalText.
     */
    private fun translate(community: Community, query: String) {
        translateBtn.setText(R.string.view_original_text)
        // A network request is made only when there is no cached translated text; otherwise the
        // cached text is shown at once.
        if (StringUtils2.isBlank(community.translateCacheData?.translatedData)) {
            val entityType = EntityType.DOCUMENT
            // The request is added to compositeDisposable, so detaching the view cancels it and
            // its callbacks do not run.
            compositeDisposable.add(
                Retro.localeService.translate(TranslateRequest(entityType, community.id))
                    .lift(CommentTranslator(entityType))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { translated: String -> onTranslated(community, query, translated) },
                        { e: Throwable ->
                            onTranslateError(community, query, e)
                        })
            )
        } else {
            community.translateCacheData?.hasTranslated = true
            contents.setTextForMaxLine(community.translateCacheData?.translatedData, query)
        }
    }

    /**
     * Stores the result and the flag in translateCache so later toggles can show it without a
     * request, then displays it with the same query.
     */
    private fun onTranslated(community: Community, query: String, translated: String?) {
        community.translateCache.hasTranslated = true
        community.translateCache.translatedData = translated
        contents.setTextForMaxLine(translated, query)
    }

    /**
     * Restores the original text and label first, then shows the failure message built from
     * translate_fail.
     */
    private fun onTranslateError(community: Community, query: String, e: Throwable) {
        showOriginalText(community, query)
        AppUtil.showErrorRes(e, R.string.translate_fail)
    }

    /**
     * Image-strip taps go through the card body's click, so onClick receives doc_view_parent and
     * calls documentClickListener with false.
     */
    private fun performDocumentClick() {
        doc_view_parent!!.performClick()
    }

    /**
     * The view argument is ignored; all touch handling is left to the detector.
     */
    private fun onGestureTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Fills the three counters in a fixed order: thumb-ups, comments, subscribers. Each is passed
     * through StringUtils2.formatInt. Nothing happens before setData has stored a post.
     */
    private fun bindCounts() {
        if (counts_text != null && community != null) {
            counts_text.text = context.getString(
                R.string.counts_format,
                StringUtils2.formatInt(community!!.thumbUpCount),
                StringUtils2.formatInt(community!!.commentCount),
                StringUtils2.formatInt(community!!.subscriberCount)
            )
        }
    }

    private fun bindLikeButton() {
        if (like_layout != null && community != null) {
            // The selected state simply mirrors hasThumbUp; the like tap, like events and server
            // responses all update through this method.
            like_layout.isSelected = community!!.hasThumbUp
        }
    }

    private fun bindSubscribeButton() {
        if (subscribe_layout != null && community != null) {
            // The selected state mirrors hasSubscribed after every optimistic change, rollback or
            // subscribe event.
            subscribe_layout.isSelected = community!!.hasSubscribed
        }
    }

    /**
     * Lets the parent hide the bottom divider, for example on the last card in a list.
     */
    fun setBasementVisible(isVisible: Boolean) {
        basement_divider.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Each attach adds fresh subscriptions to the three repositories, and each detach clears them.
     * A view that is attached again, for example when it is reused, therefore listens again
     * without getting duplicate subscriptions.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compositeDisposable.add(BookmarkRepository.getInstance().observe(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ event: BookmarkEvent -> handleLikeResult(this, event) }
            ) { e: Throwable -> handleLikeError(e) })

        compositeDisposable.add(ReactionRepository.getInstance().observe(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ event: CommentEvent -> handleAddResult(this, event) }
            ) { e: Throwable -> handleAddError(e) })

        compositeDisposable.add(SubscribeRepository.getInstance().observe(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ event: SubscribeEvent -> handleCountResult(this, event) }
            ) { e: Throwable -> handleCountError(e) })
    }

    /**
     * Sends the subscribe_document event with the member and post ids, but only when both a post
     * and a logged-in user are present.
     */
    private fun trackSubscribe(community: Community?) {
        if (community != null && MemberManager.getUser() != null) {
            FirebaseTracker.newEvent("subscribe_document")
                .putLong("member_id", MemberManager.getUser()!!.id)
                .putLong("item_id", community.id)
                .send()
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing before super ends the event-repository and translation subscriptions as
        // detaching begins.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Must be called before any button can act on a post. The community field is set first because
     * the bind methods near the end read it. Any exception shows an error and leaves the remaining
     * views as they were.
     */
    fun setData(data: Community, query: String) {
        try {
            this.community = data
            user_nick_name.text = data.writerNickName
            bindCountryFlag(data.writerCountry)
            like_layout.setOnClickListener(this)
            comment_layout.setOnClickListener(this)
            subscribe_layout.setOnClickListener(this)
            user_nick_name.setOnClickListener(this)
            user_image.setOnClickListener(this)
            comment_layout.isSelected = data.hasComment
            bindContents(data, query)

            val category = data.category
            // The category-and-time text is written only when a category exists. It joins the
            // category name and the time-ago text with a separator character.
            if (category != null) {
                category_with_time.text = String.format(
                    Locale.KOREA,
                    "%s\u30fb%s",
                    category.name,
                    DateFormats.getTimeAgoText(data.createTime)
                )
            }

            // Loads the medium-scaled profile URL into the avatar, cropped to fill it.
            Glide.with(context)
                .load(ImageScaleType.medium.toScaledUrl(data.writerProfile))
                .centerCrop()
                .into(user_image)
            bindLevel(data)
            bindDoctorBadge(data)

            // Best posts show the best icon at the top right; other posts hide that view.
            if (data.isBest) {
                right_top_image.setImageResource(R.drawable.icon_talk_best)
                right_top_image.visibility = VISIBLE
            } else {
                right_top_image.visibility = GONE
            }

            // Normally the adapter already exists from init; this branch only covers the case
            // where init failed before creating it.
            if (imageAdapter == null) {
                imageAdapter = ImageAdapter()
                image_recycler_view.adapter = imageAdapter
            }
            imageAdapter!!.setImages(data.photos)
            // The strip is hidden for a null or empty photo list, so no empty gap is left.
            image_recycler_view.visibility = if (data.photos.isNullOrEmpty()) GONE else VISIBLE

            // Like taps are debounced; the server response then sets the final like state.
            likeSubject = PublishSubject.create()
            // switchMap disposes any request still in flight when a newer debounced tap arrives,
            // so only the latest request's response reaches onUpdateResponse.
            likeSubject!!.debounceSearch(1000)
                .switchMap { isLiked -> requestUpdate(data, isLiked) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model: ResponseModel<*>? ->
                    onUpdateResponse(
                        data, this, model!!
                    )
                }, { e: Throwable -> onUpdateError(e) })

            // These run after community has been assigned, because they read the field rather than
            // data.
            this.bindLikeButton()
            this.bindSubscribeButton()
            this.bindCounts()
            this.bindDoctorCommentBadge(data)
            this.bindTranslateButton(data, query)
        } catch (e: Exception) {
            AppUtil.showError(e)
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off comment and card-tap callbacks.
     */
    fun setOnDocumentViewClickListener(listener: BiFunction<Long, Boolean, Unit>?) {
        documentClickListener = listener
    }

    override fun onClick(v: View) {
        try {
            // Writer-area taps open the doctor detail screen for doctors, or otherwise the
            // writer's profile, with the avatar view and its URL passed as a Pair.
            if (v === user_image || v === user_nick_name || v === level || v === category_with_time) {
                community?.let {
                    if (it.writerDoctorId > 0) {
                        openDoctor(it.writerDoctorId)
                    } else {
                        router!!.userProfileNavigator.goUserProfile(
                            it.writerId,
                            Pair(user_image, ImageScaleType.medium.toScaledUrl(it.writerProfile)),
                            UserProfileTabType.WRITTEN_COMMUNITY
                        )
                    }
                }
            } else {
                // All remaining taps are routed by view id.
                when (v.id) {
                    R.id.comment_layout
                    -> {
                        if (documentClickListener != null) {
                            // true tells the listener the tap came from the comment button.
                            documentClickListener!!.apply(community!!.id, true)
                        }
                        Analytics.sendEvent(
                            CommunityEventLabels.chatPost,
                            ClickEventLabels.buttonPressed,
                            CommunityScreenLabels.writeComment
                        )
                    }

                    R.id.doc_view_parent
                    -> {
                        if (documentClickListener != null) {
                            // false marks a tap on the card body or the image strip.
                            documentClickListener!!.apply(community!!.id, false)
                        }
                    }

                    R.id.like_layout
                    -> {
                        // Taps are ignored until a post is bound. The subject receives the state
                        // from before the tap, then the state is toggled locally and rebound: with
                        // 5 likes and no like yet, the subject gets false and the counter shows 6
                        // straight away.
                        community?.let {
                            if (likeSubject != null) {
                                likeSubject!!.onNext(it.hasThumbUp)
                            }

                            if (it.hasThumbUp) {
                                it.decrementThumbUp()
                            } else {
                                it.incrementThumbUp()
                            }

                            bindLikeButton()
                            bindCounts()

                            // The analytics label is chosen after the local toggle has run.
                            if (!it.hasThumbUp) {
                                Analytics.sendEvent(
                                    CommunityEventLabels.chatPost,
                                    ClickEventLabels.buttonPressed,
                                    CommunityScreenLabels.like
                                )
                            } else {
                                Analytics.sendEvent(
                                    CommunityEventLabels.chatPost,
                                    ClickEventLabels.buttonPressed,
                                    CommunityScreenLabels.likeCancel
                                )
                            }
                        }
                    }

                    R.id.subscribe_layout
                    -> {
                        // Captured so the Rx lambdas below can pass this view to the handlers.
                        val communityView = this
                        community!!.let {
                            // The current hasSubscribed value decides the request. Each branch
                            // changes the state optimistically through doOnSubscribe and undoes it
                            // on failure.
                            if (it.hasSubscribed) {
                                Retro
                                    .communityService
                                    .unsubscribeCommunity(it.id)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe { d -> onUnsubscribeStart(communityView, d) }
                                    .subscribe(
                                        { model ->
                                            onUnsubscribeResponse(
                                                communityView, model
                                            )
                                        },
                                        { e -> onUnsubscribeError(communityView, e) })
                                Analytics.sendEvent(
                                    CommunityEventLabels.chatPost,
                                    ClickEventLabels.buttonPressed,
                                    CommunityScreenLabels.saveCancel
                                )
                            } else {
                                Retro
                                    .communityService
                                    .subscribeCommunity(it.id)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe { d -> onSubscribeStart(communityView, d) }
                                    .subscribe(
                                        { model ->
                                            onSubscribeResponse(
                                                communityView, model
                                            )
                                        },
                                        { e -> onSubscribeError(communityView, e) })
                                Analytics.sendEvent(
                                    CommunityEventLabels.chatPost,
                                    ClickEventLabels.buttonPressed,
                                    CommunityScreenLabels.save
                                )
                                // Only the subscribe branch is tracked with Firebase;
                                // unsubscribing sends only the analytics event.
                                trackSubscribe(community)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppUtil.showError(e)
        }
    }

    /**
     * Keeps its own copy of the photo URL list for the horizontal strip.
     */
    private class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ImageHolder>() {

        private val images: MutableList<String> = ArrayList()

        /**
         * Replaces the whole list: null becomes empty, and notifyDataSetChanged redraws every
         * item.
         */
        fun setImages(images: List<String>?) {
            this.images.clear()
            if (images != null) {
                this.images.addAll(images)
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return images.size
        }

        override fun onBindViewHolder(holder: ImageHolder, i: Int) {
            // Guards against a position outside the current list.
            if (0 <= i && i < images.size) {
                holder.imageView.setData(images[i])
            }
        }

        /**
         * Every item uses a new CommunityImageView; the view type argument is ignored.
         */
        override fun onCreateViewHolder(parent: ViewGroup, i: Int): ImageHolder {
            val context = parent.context
            return ImageHolder(CommunityImageView(context))
        }

        inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The cast holds because onCreateViewHolder only ever builds holders around a
             * CommunityImageView.
             */
            val imageView: CommunityImageView = itemView as CommunityImageView
        }
    }
}
