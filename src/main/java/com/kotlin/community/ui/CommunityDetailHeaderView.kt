/*
 * Renders one community post as a header: writer avatar, name, level, flag and badges, the
 * contents with clickable hashtags and a translate toggle, a list of photos, the counts line, the
 * like, comment and subscribe buttons, and a blind overlay. setData stores the Community in a
 * field that the refreshers, click handlers and event listeners all read and change in place, so
 * setData must run before any button is tapped. Subscribe clicks change the model and views first
 * and undo the change if the request fails. Like taps flow through a PublishSubject that toggles
 * the state at once and sends one debounced request. The init block inflates the layout and
 * listens to three repositories so that events for the same id refresh the buttons and counts.
 */
package com.kotlin.community.ui

import app.analytics2.FirebaseTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import io.reactivex.schedulers.Schedulers
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.StringUtils2
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.community.data.model.response.Community
import com.kotlin.dialog.FirstSubscribeOrSaveDialog
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.ImageScaleType
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.extension.setLinkableText
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.ResponseModel
import com.kotlin.model.TranslateRequest
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.util.DateFormats
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.LocaleUtils
import com.kotlin.view.BlindSimpleInfoView
import com.makeramen.roundedimageview.RoundedImageView
import com.phillipcalvin.iconbutton.IconButton
import io.reactivex.disposables.CompositeDisposable
import eventbus.BookmarkRepository
import eventbus.ReactionRepository
import eventbus.SubscribeRepository
import eventbus.BookmarkEvent
import eventbus.SubscribeEvent
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityScreenLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import app.analytics5.AmplitudeLogger
import app.comment.translate.CommentTranslator
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Show community main
 *
 *
 * as picture, name, comment and so on
 */
class CommunityDetailHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr
), View.OnClickListener {
    /**
     * The Community last passed to setData; null until then. The like and subscribe flows change
     * it in place, so the model and the views show the same state.
     */
    private var community: Community? = null
    /**
     * Carries the negated like state of each tap on like_layout into the debounced pipeline built
     * in init.
     */
    private val likeSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Holds only the translation request subscription and is cleared when the view detaches.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned in init before the layout is inflated; used for profile and search navigation.
     */
    private val helper: AppRouter
    /**
     * Passes the listener straight to the blind info view; null removes any listener.
     */
    fun setOnClickBlindInfoListener(listener: OnClickListener?) {
        findViewById<BlindSimpleInfoView>(ViewIds.blind_simple_info_view).setOnClickListener(
            listener
        )
    }

    private fun updateBlindView(community: Community) {
        val entityModel = community.blindRequestDTO
        // The blind UI shows only when all three hold: the post is hidden, the current user wrote
        // it, and blindRequestDTO is non-null. In every other case both views are set to GONE, so
        // a reused header keeps no old overlay.
        if (community.isHidden && community.isWrittenByCurrentUser && entityModel != null) {
            findViewById<BlindSimpleInfoView>(ViewIds.blind_simple_info_view).setData(
                community.blindRequestDTO
            )
            findViewById<BlindSimpleInfoView>(ViewIds.blind_simple_info_view).visibility =
                VISIBLE
            findViewById<View>(ViewIds.blind_opacity_overlay_view).visibility = VISIBLE
        } else {
            findViewById<BlindSimpleInfoView>(ViewIds.blind_simple_info_view).visibility = GONE
            findViewById<View>(ViewIds.blind_opacity_overlay_view).visibility = GONE
        }
    }

    private fun updateCommentButton() {
        val d = community
        // Does nothing before setData, or when the layout has no such view.
        if (findViewById<IconButton>(ViewIds.comment_layout) != null && d != null) {
            findViewById<IconButton>(ViewIds.comment_layout).isSelected = d.hasComment
        }
    }

    private fun updateCountsText() {
        val d = community
        if (findViewById<TextView>(ViewIds.counts_text) != null && d != null) {
            // The three formatted numbers go in the order thumb-up, comment, subscriber, and must
            // match the placeholders in R.string.counts_format.
            findViewById<TextView>(ViewIds.counts_text).text = context.getString(
                R.string.counts_format,
                StringUtils2.formatInt(d.thumbUpCount),
                StringUtils2.formatInt(d.commentCount),
                StringUtils2.formatInt(d.subscriberCount)
            )
        }
    }

    private fun updateLikeButton() {
        val d = community
        if (findViewById<IconButton>(ViewIds.like_layout) != null && d != null) {
            findViewById<IconButton>(ViewIds.like_layout).isSelected = d.hasThumbUp
        }
    }

    private fun updateSubscribeButton() {
        val d = community
        if (findViewById<IconButton>(ViewIds.subscribe_layout) != null && d != null) {
            findViewById<IconButton>(ViewIds.subscribe_layout).isSelected = d.hasSubscribed
        }
    }

    /**
     * onClick calls the stored listener for comment_layout before it logs the write-comment event.
     */
    fun setOnClickDoCommentBtn(listener: OnClickListener?) {
        clickListener = listener
    }

    private var clickListener: OnClickListener? = null
    /**
     * One handler for the comment, subscribe and top user layouts, registered in init and again in
     * setData. Any exception, including a null community when a tap comes before setData, is
     * reported rather than thrown.
     */
    override fun onClick(v: View) {
        try {
            if (v.id == R.id.comment_layout) {
                if (clickListener != null) {
                    clickListener!!.onClick(v)
                }
                Analytics.sendEvent(
                    CommunityEventLabels.chatPostDetail,
                    ClickEventLabels.buttonPressed,
                    CommunityScreenLabels.writeComment
                )
            } else if (v.id == R.id.subscribe_layout) {
                val d = community
                // The current state picks the request: a subscribed post sends unsubscribe, any
                // other post sends subscribe.
                if (d!!.hasSubscribed) {
                    ApiServices.communityService
                        .unsubscribeCommunity(d.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // doOnSubscribe runs as the request starts, before any response, so
                            // the change shows at once. For example, 10 subscribers shows 9
                            // straight away.
                            community!!.hasSubscribed = false
                            community!!.subscriberCount = community!!.subscriberCount - 1
                            updateSubscribeButton()
                            updateCountsText()
                        }
                        .subscribe(
                            { result ->
                                if (!result.isSucceeded) {
                                    DeepLinkHandler.showToast(result.reason)
                                    community!!.hasSubscribed = true
                                    community!!.subscriberCount = community!!.subscriberCount + 1
                                    updateSubscribeButton()
                                    updateCountsText()
                                }
                                // The event is posted for every response that arrives, succeeded
                                // or not. The error callback below posts none.
                                SubscribeRepository.getInstance()
                                    .post(SubscribeEvent(community!!.id, false))
                            },
                            {
                                // A thrown error undoes the change in the same way, but shows no
                                // toast and posts no event.
                                DeepLinkHandler.logError(it)
                                community!!.hasSubscribed = true
                                community!!.subscriberCount = community!!.subscriberCount + 1
                                updateSubscribeButton()
                                updateCountsText()
                            })
                    Analytics.sendEvent(
                        CommunityEventLabels.chatPostDetail,
                        ClickEventLabels.buttonPressed,
                        CommunityScreenLabels.saveCancel
                    )
                } else {
                    ApiServices.communityService
                        .subscribeCommunity(d.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // The subscribe branch mirrors the one above: 10 shows 11 at once and
                            // returns to 10 on a failed result or an error.
                            community!!.hasSubscribed = true
                            community!!.subscriberCount = community!!.subscriberCount + 1
                            updateSubscribeButton()
                            updateCountsText()
                        }
                        .subscribe(
                            { result ->
                                if (!result.isSucceeded) {
                                    DeepLinkHandler.showToast(result.reason)
                                    community!!.hasSubscribed = false
                                    community!!.subscriberCount = community!!.subscriberCount - 1
                                    updateSubscribeButton()
                                    updateCountsText()
                                }
                                // As in the unsubscribe branch, the event is posted for every
                                // response that arrives. It carries true.
                                SubscribeRepository.getInstance()
                                    .post(SubscribeEvent(community!!.id, true))
                                // The confirmation toast is shown only for a succeeded result when
                                // showIfFirst returns false, meaning the first-time dialog was not shown instead.
                                if (result.isSucceeded && !FirstSubscribeOrSaveDialog.showIfFirst(context, false)) {
                                    DeepLinkHandler.showToastRes(R.string.document_subscribe_toast)
                                }
                            },
                            {
                                // The error path undoes the change only. It shows no toast and
                                // posts no event.
                                DeepLinkHandler.logError(it)
                                community!!.hasSubscribed = false
                                community!!.subscriberCount = community!!.subscriberCount - 1
                                updateSubscribeButton()
                                updateCountsText()
                            })
                    Analytics.sendEvent(
                        CommunityEventLabels.chatPostDetail,
                        ClickEventLabels.buttonPressed,
                        CommunityScreenLabels.save
                    )
                    // Firebase tracking runs only when subscribing, not when unsubscribing.
                    trackSubscribe(community)
                }
            } else if (v.id == R.id.top_user_layout) {
                // The local copy lets the later uses after the first !! be smart-cast.
                val community = community
                // A positive writerDoctorId fetches and opens the doctor detail. Zero or below
                // opens the writer's profile on the written-community tab and passes the avatar
                // view with its medium-scaled URL.
                if (community!!.writerDoctorId > 0) {
                    showDoctorInfo(community.writerDoctorId)
                } else {
                    helper.userProfileNavigator.goUserProfile(
                        community.writerId,
                        Pair(
                            findViewById<RoundedImageView>(ViewIds.user_image),
                            ImageScaleType.medium.toScaledUrl(community.writerProfile)
                        ),
                        UserProfileTabType.WRITTEN_COMMUNITY
                    )
                }
            }
        } catch (e: Exception) {
            DeepLinkHandler.reportException(e)
        }
    }

    /**
     * Sends the event only when a community is given and a user is logged in. It records the
     * member id and the community id.
     */
    private fun trackSubscribe(community: Community?) {
        if (community != null && MemberManager.getUser() != null) {
            val member = MemberManager.user
            FirebaseTracker.newEvent("subscribe_document")
                .putLong("member_id", member.id)
                .putLong("item_id", community.id)
                .send()
        }
    }

    /**
     * Calls incrementThumbUp when hasThumbUp is false and decrementThumbUp otherwise, which undoes
     * one toggle made in init's doOnNext.
     */
    private fun rollbackLike() {
        val d = community ?: return
        if (!d.hasThumbUp) d.incrementThumbUp() else d.decrementThumbUp()
        updateLikeButton()
        updateCountsText()
    }

    /**
     * Clearing the translation request keeps its callback from writing to this view after detach.
     */
    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Assigns the field first, because every refresher and click handler reads it. An exception is
     * only logged, and views bound before it keep their new values.
     */
    fun setData(document: Community) {
        try {
            community = document
            findViewById<TextView>(ViewIds.user_nick_name).text = document.writerNickName
            findViewById<IconButton>(ViewIds.comment_layout).setOnClickListener(this)
            findViewById<IconButton>(ViewIds.subscribe_layout).setOnClickListener(this)
            findViewById<IconButton>(ViewIds.comment_layout).isSelected = document.hasComment
            // Sets the contents from the cached translation flag. updateTranslateButton later sets
            // the button text and visibility again.
            updateTranslation(document)
            // The category line is written only when a category exists. Otherwise the old text
            // stays. It joins the category name and DateFormats' time-ago text with "・".
            if (document.category != null) {
                findViewById<TextView>(ViewIds.category_with_time).text = String.format(
                    Locale.KOREA, "%s・%s",
                    document.category?.name,
                    DateFormats.getTimeAgoText(document.createTime)
                )
            }
            // Loads the medium-scaled avatar, with the full profile URL as a thumbnail request.
            Glide.with(context)
                .load(ImageScaleType.medium.toScaledUrl(document.writerProfile))
                .thumbnail(Glide.with(context).load(document.writerProfile))
                .into(findViewById<RoundedImageView>(ViewIds.user_image))
            updateCountryFlag(document.writerCountry)
            updateLevel(document)
            updateDoctorBadge(document)
            updateDoctorCommentBadge(document)
            // Best posts show the best icon at the top right. All other posts hide that view.
            if (document.isBest) {
                findViewById<ImageView>(ViewIds.right_top_image)
                    .setImageResource(R.drawable.icon_talk_best)
                findViewById<ImageView>(ViewIds.right_top_image).visibility = VISIBLE
            } else {
                findViewById<ImageView>(ViewIds.right_top_image).visibility = GONE
            }
            // The photo container is emptied first, so a second setData call does not duplicate
            // the images.
            findViewById<LinearLayout>(ViewIds.image_layout).removeAllViews()
            val photos = document.photos
            // Each URL gets one full-width ImageView. adjustViewBounds with WRAP_CONTENT height
            // keeps the image's aspect ratio.
            if (photos != null && photos.size > 0) {
                for (i in photos.indices) {
                    val imgUrl = photos[i]
                    val imageView = ImageView(context)
                    imageView.adjustViewBounds = true
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    imageView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    Glide.with(context)
                        .load(imgUrl)
                        .into(imageView)
                    // A tap opens the photo viewer with the whole list, starting at this URL. It
                    // reads the field when tapped, not when bound.
                    imageView.setOnClickListener { v: View? ->
                        AppRouter.openPhotoViewerList(
                            context,
                            community!!.photos,
                            imgUrl
                        )
                    }
                    findViewById<LinearLayout>(ViewIds.image_layout).addView(imageView)
                }
            }
            // These refreshers read the field assigned at the top of setData.
            updateLikeButton()
            updateSubscribeButton()
            updateCountsText()
            updateBlindView(document)
            updateTranslateButton(document)
        } catch (e: Exception) {
            DeepLinkHandler.logError(e)
        }
    }

    private fun updateLevel(community: Community) {
        // Only non-doctor writers (writerDoctorId of zero or below) show a level such as "Lv.3".
        // Doctors get doctor_badge instead.
        if (community.writerDoctorId <= 0) {
            findViewById<TextView>(ViewIds.level).visibility = VISIBLE
            findViewById<TextView>(ViewIds.level).text =
                String.format(Locale.KOREA, "Lv.%d", community.writerLevel)
            findViewById<TextView>(ViewIds.level).setBackgroundResource(R.drawable.rect_f3_radius2)
            findViewById<TextView>(ViewIds.level).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_888888
                )
            )
        } else {
            findViewById<TextView>(ViewIds.level).visibility = GONE
        }
    }

    private fun updateCountryFlag(writerCountry: String?) {
        // The flag is hidden when the country is null, no user is logged in, or the writer's
        // country equals the viewer's country. It shows only for a different country.
        if (writerCountry == null || MemberManager.getUser() == null || writerCountry == MemberManager.user
                .getCountry()
        ) {
            findViewById<ImageView>(ViewIds.countryFlagImg).visibility = GONE
            return
        }
        // Looks up the flag drawable from LocaleUtils for the writer's country code.
        val resId = LocaleUtils.getFlagResId(writerCountry)
        findViewById<ImageView>(ViewIds.countryFlagImg)
            .setImageDrawable(ContextCompat.getDrawable(context, resId))
        findViewById<ImageView>(ViewIds.countryFlagImg).visibility = VISIBLE
    }

    private fun updateDoctorBadge(community: Community) {
        // Uses the same positive-writerDoctorId test as updateLevel and the top user click.
        findViewById<TextView>(ViewIds.doctor_badge).visibility =
            if (community.writerDoctorId > 0) VISIBLE else GONE
    }

    private fun updateDoctorCommentBadge(community: Community) {
        findViewById<TextView>(ViewIds.doctor_comment_badge).visibility =
            if (community.hasDoctorComment) VISIBLE else GONE
    }

    /**
     * Fetches the doctor on the io scheduler and opens the detail screen with the returned data on
     * the main thread.
     */
    private fun showDoctorInfo(doctorId: Long) {
        ApiServices.doctorService
            .getDoctorRx(doctorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccess { model ->
                AppRouter.openDoctorDetail(
                    context,
                    model.data
                )
            }
    }

    private fun updateTranslateButton(community: Community) {
        // The button is hidden when lang is null or equals the current locale's language. With
        // lang "en" and a "ko" locale it shows, and with both "ko" it hides.
        if (community.lang == null || community.lang == LocaleUtils.getCurrentLocale().language) {
            findViewById<TextView>(ViewIds.translateBtn).visibility = GONE
            return
        }
        findViewById<TextView>(ViewIds.translateBtn).text = getTranslateButtonText(community)
        findViewById<TextView>(ViewIds.translateBtn).visibility = VISIBLE
        // The listener captures the community passed in. Translated text switches back to the
        // original, and anything else asks for a translation.
        findViewById<TextView>(ViewIds.translateBtn).setOnClickListener { v: View? ->
            if (community.translateCacheData?.hasTranslated == true) {
                showOriginalText(community)
            } else {
                requestTranslation(community)
            }
        }
    }

    private fun updateTranslation(community: Community) {
        // Chooses the first text from the cached flag. Both paths bind the hashtags again.
        if (community.translateCacheData?.hasTranslated == true) {
            showTranslatedText(community)
        } else {
            showOriginalText(community)
        }
    }

    private fun showOriginalText(community: Community) {
        // The flag is set on the model's cache when one exists, so the choice lasts across later
        // setData calls.
        community.translateCacheData?.hasTranslated = false
        findViewById<TextView>(ViewIds.translateBtn).setText(R.string.view_translation_text)
        findViewById<TextView>(ViewIds.contents).text = community.contents
        // Linkable text is applied again after each text change, because setting the text replaces
        // the spans.
        bindHashTagClick(findViewById(ViewIds.contents))
    }

    private fun showTranslatedText(community: Community) {
        community.translateCacheData?.hasTranslated = true
        findViewById<TextView>(ViewIds.translateBtn).setText(R.string.view_original_text)
        findViewById<TextView>(ViewIds.contents).text = community.translateCacheData?.translatedData
        bindHashTagClick(findViewById(ViewIds.contents))
    }

    private fun getTranslateButtonText(document: Community?): String {
        val translateCacheData = document!!.translateCacheData
        // The button reads "view original" only when the cache exists, is flagged as translated
        // and has non-null text. Otherwise it reads "view translation".
        return if (translateCacheData == null
            || !translateCacheData.hasTranslated
            || translateCacheData.translatedData == null
        ) {
            Resource.getString(R.string.view_translation_text)
        } else {
            Resource.getString(R.string.view_original_text)
        }
    }

    private fun requestTranslation(community: Community) {
        // The text changes before the result arrives. On error, showOriginalText sets it back.
        findViewById<TextView>(ViewIds.translateBtn).setText(R.string.view_original_text)
        val cachedTranslation = community.translateCacheData?.translatedData
        // A cached non-empty translation is shown with no network call. An empty string goes on to
        // the request.
        if (cachedTranslation != null
            && !cachedTranslation.isEmpty()
        ) {
            showTranslatedText(community)
            return
        }
        val type = EntityType.DOCUMENT
        val request = TranslateRequest(type, community.id)
        // The response passes through the CommentTranslator operator, which emits a String. The
        // subscription joins disposables so that detaching cancels it.
        disposables.add(ApiServices.localeService
            .translate(request)
            .lift(CommentTranslator(type))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ translatedData: String ->
                val translateCacheData = community.translateCache
                // Stores the result in community.translateCache with the flag set, so later
                // toggles can reuse it.
                translateCacheData.hasTranslated = true
                translateCacheData.translatedData = translatedData
                showTranslatedText(community)
            }, { error: Throwable? ->
                showOriginalText(community)
                // On error the original text comes back and a translate_fail toast appears.
                DeepLinkHandler.showErrorToast(
                    error,
                    R.string.translate_fail
                )
            }))
    }

    /**
     * A tapped hashtag starts an instant total search with DOCUMENT_HASHTAG as the origin. The tag
     * is logged with the current community id, which may be null.
     */
    private fun bindHashTagClick(tvContent: TextView) {
        tvContent.setLinkableText(true) { hashTag: String ->
            val param = SearchIntentParam()
                .withKeyword(hashTag)
                .withSearchInstantly(true)
                .withSearchOrigin(SearchOrigin.DOCUMENT_HASHTAG)
            helper.searchNavigator.goTotalSearch(param)
            AmplitudeLogger.clickHashTagOnCommunity(hashTag, community?.id)
            Unit
        }
    }

    init {
        // The router is made before inflation. The layout attaches to this view, so the
        // findViewById calls after it find the inflated children.
        helper = AppRouter(context)
        LayoutInflater.from(context)
            .inflate(R.layout.document_detail_header_view, this, true)
        findViewById<IconButton>(ViewIds.subscribe_layout).setOnClickListener(this)
        findViewById<IconButton>(ViewIds.comment_layout).setOnClickListener(this)
        findViewById<ConstraintLayout>(ViewIds.top_user_layout).setOnClickListener(this)
        // A bookmark event with a matching id redraws the like button and counts from the model.
        // The event's own values are not applied. Likes from this view post such an event too.
        BookmarkRepository.getInstance()
            .observe(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ (id) ->
                if (id != null && community != null && id == community!!.id) {
                    updateLikeButton()
                    updateCountsText()
                }
            }, { DeepLinkHandler.logError(it) })
        // A reaction event with a matching id redraws the comment button and counts.
        ReactionRepository.getInstance()
            .observe(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ (id) ->
                if (community != null && id != null && community!!.id == id) {
                    updateCommentButton()
                    updateCountsText()
                }
            }, { DeepLinkHandler.logError(it) })
        // event.matches checks the id. The subscribe events posted by onClick come back here as
        // well.
        SubscribeRepository.getInstance()
            .observe(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                if (community != null && event.matches(community!!.id)) {
                    updateSubscribeButton()
                    updateCountsText()
                }
            }, { DeepLinkHandler.logError(it) })
        // A tap logs like or like-cancel from the current state, then sends the opposite state to
        // likeSubject.
        findViewById<IconButton>(ViewIds.like_layout).setOnClickListener { v: View? ->
            val currentlyLiked = community!!.hasThumbUp
            if (!currentlyLiked) {
                Analytics.sendEvent(
                    CommunityEventLabels.chatPostDetail,
                    ClickEventLabels.buttonPressed,
                    CommunityScreenLabels.like
                )
            } else {
                Analytics.sendEvent(
                    CommunityEventLabels.chatPostDetail,
                    ClickEventLabels.buttonPressed,
                    CommunityScreenLabels.likeCancel
                )
            }
            likeSubject.onNext(!community!!.hasThumbUp)
        }
        // The like state is toggled locally right away; the server call is debounced
        likeSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { currentlyLiked: Boolean? ->
                if (!community!!.hasThumbUp) {
                    community!!.incrementThumbUp()
                } else {
                    community!!.decrementThumbUp()
                }
                updateLikeButton()
                updateCountsText()
            }
            .debounce(1, TimeUnit.SECONDS)
            .switchMap { currentlyLiked: Boolean? -> ApiServices.communityService.thumbUpCommunity(community!!.id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { error: Throwable? ->
                    DeepLinkHandler.logError(error)
                    // A request error undoes one toggle. onErrorResumeNext then ends it quietly,
                    // so the outer subscription stays alive for later taps.
                    rollbackLike()
                }
                .onErrorResumeNext(Observable.empty()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: ResponseModel<*> ->
                    if (response.isSucceeded) {
                        // On success the server's hasThumbUp and thumbUpCount replace the local
                        // values, and a BookmarkEvent is posted with that state.
                        community!!.hasThumbUp = (response.data as Community).hasThumbUp
                        community!!.thumbUpCount =
                            (response.data as Community).thumbUpCount
                        updateLikeButton()
                        updateCountsText()
                        BookmarkRepository.getInstance()
                            .post(BookmarkEvent(community!!.id, community!!.hasThumbUp))
                    } else {
                        // A response that did not succeed undoes one local toggle.
                        rollbackLike()
                    }
                }) { error: Throwable? -> DeepLinkHandler.logError(error) }
    }
}
