/*
 * Displays a community post as a hot item card: writer image and nickname, category with elapsed
 * time, contents with tappable hashtags, doctor badges, thumbs-up and comment counts, and a
 * translate toggle. setData stores the Community and binds every part. The bookmark and reaction
 * handlers change that stored object and then redraw the counts. One CompositeDisposable holds the
 * repository subscriptions added on attach and any translate requests, and all of them are cleared
 * on detach.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import eventbus.BookmarkEvent
import eventbus.CommentEvent
import app.comment.translate.CommentTranslator
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.DataSetter
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.bindViewView as bindView
import com.kotlin.community.data.model.response.Community
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.ImageScaleType
import com.kotlin.http.ApiServices
import com.kotlin.model.TranslateRequest
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.util.DateFormats
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.LocaleUtils
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import eventbus.BookmarkRepository
import eventbus.ReactionRepository
import app.analytics5.AmplitudeLogger
import java.util.Locale

class DocumentHotItemView : ConstraintLayout, DataSetter<Community> {
    private val hotItemRoot by bindView<View>(R.id.hot_item_root)
    private val userImage by bindView<CircleImageView>(R.id.user_image)
    private val userNickname by bindView<TextView>(R.id.user_nick_name)
    private val categoryWithTime by bindView<TextView>(R.id.category_with_time)
    private val doctorBadge by bindView<View>(R.id.doctor_badge)
    /**
     * clear() rather than dispose() is used on detach, so this container stays usable for the
     * subscriptions added on the next attach.
     */
    private val disposables = CompositeDisposable()
    private val searchLauncher = AppRouter(context)
    /**
     * Holds the last post passed to setData. While it is null, the event handlers and updateCounts
     * change nothing.
     */
    private var community: Community? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.document_hot_item_view, this, true)
        findViewById<MaxLineTextView>(ViewIds.contentsTxt).setMaxLineCount(3)
    }

    private fun onBookmarkEvent(event: BookmarkEvent) {
        community?.let {
            // These returns leave the whole function because let is inline. Events without a
            // target id or flag, or for another post, therefore skip updateCounts too.
            val targetId = event.targetId ?: return
            val bookmarked = event.isLike ?: return
            if (targetId != it.id) return
            if (bookmarked) {
                it.incrementThumbUp()
            } else {
                it.decrementThumbUp()
            }
        }
        updateCounts()
    }

    private fun onBookmarkError(e: Throwable) {
        DeepLinkHandler.logError(e)
    }

    private fun onReactionEvent(event: CommentEvent) {
        community?.let {
            val targetId = event.targetId ?: return
            val liked = event.isAdd ?: return
            if (targetId != it.id) return
            if (liked) {
                // An added comment raises commentCount by one and sets hasComment; a removal
                // lowers it by one and sets hasComment to false.
                it.commentCount++
                it.hasComment = true
            } else {
                it.commentCount--
                it.hasComment = false
            }
        }
        updateCounts()
    }

    private fun onReactionError(e: Throwable) {
        DeepLinkHandler.logError(e)
    }

    private fun bindContents(contents: String?) {
        // This runs again whenever the shown text switches between original and translated, which
        // registers the hashtag handler again.
        findViewById<MaxLineTextView>(ViewIds.contentsTxt).setTextForMaxLine(contents)
        findViewById<MaxLineTextView>(ViewIds.contentsTxt).setHashTag(false){
            // A tapped hashtag opens the total search with that tag as the keyword, searching at
            // once with the DOCUMENT_HASHTAG origin, then logs the click with the post id.
            searchLauncher.searchNavigator.goTotalSearch(
                SearchIntentParam()
                    .withKeyword(it)
                    .withSearchInstantly(true)
                    .withSearchOrigin(SearchOrigin.DOCUMENT_HASHTAG)
            )
            AmplitudeLogger.clickHashTagOnCommunity(
                it, community?.id
            )
        }
    }

    private fun updateDoctorBadge(data: Community) {
        // Any positive writerDoctorId shows the badge; zero or a negative id hides it.
        if (data.writerDoctorId > 0) {
            doctorBadge.visibility = VISIBLE
        } else {
            doctorBadge.visibility = GONE
        }
    }

    private fun updateDoctorCommentBadge(data: Community) {
        findViewById<TextView>(ViewIds.doctorCommentBadge).visibility = if (data.hasDoctorComment) VISIBLE else GONE
    }

    private fun onTranslateClick(data: Community, view: View) {
        // When hasTranslated is true, the translation is on screen, so a click goes back to the
        // original; otherwise the translation is shown or fetched.
        if (data.translateCacheData?.hasTranslated == true) {
            showOriginalContents(data.contents)
        } else {
            translateContents(data)
        }
    }

    private fun showOriginalContents(contents: String?) {
        // Resetting the flag and the button label means the next click translates again.
        community?.translateCacheData?.hasTranslated = false
        findViewById<TextView>(ViewIds.translateBtn).setText(R.string.view_translation_text)
        bindContents(contents)
    }

    private fun bindTranslateButton(data: Community) {
        updateTranslateVisibility(data)
        findViewById<TextView>(ViewIds.translateBtn).setOnClickListener {
            onTranslateClick(data, it)
        }
    }

    private fun updateTranslateVisibility(data: Community) {
        // Only offer translation when the post is written in another language than the current locale
        findViewById<TextView>(ViewIds.translateBtn).visibility =
            if (data.lang != null && data.lang != LocaleUtils.getCurrentLocale().language) VISIBLE else GONE
    }

    private fun translateContents(data: Community) {
        // The label switches to the view-original text before any result arrives, and
        // onTranslateError switches it back if the request fails.
        findViewById<TextView>(ViewIds.translateBtn).setText(R.string.view_original_text)

        // A request is made only when no translation is cached; it runs on the io scheduler,
        // passes through CommentTranslator and delivers on the main thread. A cached translation
        // is bound at once.
        if (data.translateCacheData?.translatedData == null) {
            disposables.add(
                ApiServices.localeService
                    .translate(
                        TranslateRequest(
                            EntityType.DOCUMENT,
                            data.id
                        )
                    )
                    .lift(CommentTranslator(EntityType.DOCUMENT))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { markTranslated(data) }
                    .subscribe(
                        { applyTranslation(data, it) },
                        { onTranslateError(data, it) })
            )
        } else {
            data.translateCacheData?.hasTranslated = true
            bindContents(data.translateCacheData?.translatedData)
        }
    }

    /**
     * This runs in doFinally after either success or error, and it sets the flag only when a
     * translated text was stored.
     */
    private fun markTranslated(data: Community) {
        if (data.translateCacheData?.translatedData != null) {
            data.translateCacheData?.hasTranslated = true
        }
    }

    private fun applyTranslation(data: Community, translatedContents: String?) {
        data.translateCacheData?.hasTranslated = true
        data.translateCacheData?.translatedData = translatedContents
        bindContents(translatedContents)
    }

    private fun onTranslateError(data: Community, e: Throwable) {
        showOriginalContents(data.contents)
        DeepLinkHandler.showError(e, R.string.translate_fail)
    }

    private fun updateCounts() {
        community?.apply {
            // thumbUpCount and commentCount go into community_hot_counts_format in that order,
            // using Korean locale formatting.
            findViewById<TextView>(ViewIds.countsTxt).text = String.format(
                Locale.KOREA, context.getString(R.string.community_hot_counts_format),
                thumbUpCount, commentCount
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both subscriptions are created again on each attach because detaching clears them. Their
        // error callbacks only log the throwable.
        disposables.add(BookmarkRepository.getInstance().observe(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onBookmarkEvent, this::onBookmarkError))
        disposables.add(ReactionRepository.getInstance().observe(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onReactionEvent, this::onReactionError))
    }

    override fun onDetachedFromWindow() {
        // Clearing before super stops events and pending translate requests from updating a
        // detached view.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // Click listeners are set on the inner root view instead of this layout, so taps on the
        // card reach them through that child.
        hotItemRoot.setOnClickListener(onClickListener)
    }

    override fun setData(community: Community?) {
        // A null post returns early and keeps the post and bindings already stored.
        community ?: return
        this.community = community

        // Glide loads the medium-scaled profile URL and uses the unscaled URL as a thumbnail
        // request that can appear first.
        Glide.with(context).load(ImageScaleType.medium.toScaledUrl(community.writerProfile))
            .thumbnail(Glide.with(context).load(community.writerProfile))
            .into(userImage)

        userNickname.text = community.writerNickName

        // With a category, the line shows the category name and the time-ago text joined by a
        // middle dot; without one, the previous text stays.
        community.category?.let {
            categoryWithTime.text = String.format(
                Locale.KOREA,
                "%s\u30fb%s",
                it.name,
                DateFormats.getTimeAgoText(community.createTime)
            )
        }
        bindContents(community.contents)
        updateDoctorBadge(community)
        updateDoctorCommentBadge(community)
        updateCounts()
        bindTranslateButton(community)
    }
}
