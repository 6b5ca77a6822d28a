/*
 * Shows one comment from a document's comment list: it inflates a layout, binds the writer, body,
 * translation, like, blind and deleted states from the Comment given to setData, and routes taps
 * on its child views. setData must run first, because it stores the comment that most other
 * methods read with !!, and it registers this view as the click listener for six child views.
 * onClick dispatches by view id to host listeners, to a like toggle that changes the comment
 * locally before the server call and then reconciles, or to writer profile navigation. Translated
 * text is kept in the comment's translateCache, so switching back and forth reuses fetched data. A
 * bookmark stream subscribed in init refreshes the like UI when its targetId matches the shown
 * comment's id.
 */
package com.kotlin.community.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.ImageScaleType
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.extension.setLinkableText
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.Comment
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.TranslateRequest
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.util.DateFormats
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.LocaleUtils
import com.kotlin.view.BlindSimpleInfoView
import com.makeramen.roundedimageview.RoundedImageView
import app.analytics5.AmplitudeLogger
import app.comment.translate.CommentTranslator
import app.ui.callbacks.TextLinkGestureListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import eventbus.BookmarkRepository
import callback.Callback
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Open so subclasses can swap layoutId; it implements OnClickListener so the single onClick below
 * handles every child registered in setData.
 */
@StabilityInferred(parameters = 0)
open class DocumentCommentView : RelativeLayout, View.OnClickListener {
    /**
     * Pixel values computed once; horizontal padding is used on both sides, and bottomPadding only
     * for non-deleted comments, since deleted ones get 16dp at the bottom.
     */
    private val horizontalPadding = DeepLinkHandler.dpToPx(16)
    private val bottomPadding = DeepLinkHandler.dpToPx(10)

    private val navigator: AppRouter
    /**
     * Stays null until setData receives a non-null comment; most methods dereference it with !!,
     * so they are only reached after setData.
     */
    private var comment: Comment? = null

    /**
     * Host-supplied listeners stored by the setters at the end of the class; when one is null the
     * matching tap does nothing.
     */
    private var rootClickListener: View.OnClickListener? = null
    private var replyClickListener: View.OnClickListener? = null
    /**
     * Receives true when a like is added and false when removed, called right after the request
     * starts, not after the server answers.
     */
    private var likeAdditionListener: Callback<Boolean>? = null
    /**
     * Only the doctor-profile lookup is added here, so only that request is cleared on detach.
     */
    private val disposables = CompositeDisposable()

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Runs after the superclass constructor, so context is available; the layout is attached to
     * this view, which lets every later findViewById find the children.
     */
    init {
        navigator = context?.let { AppRouter(it) }!!
        LayoutInflater.from(context).inflate(layoutId, this, true)

        // Refreshes the like state when an update for the shown comment is emitted
        BookmarkRepository.getInstance().observe(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ bookmarkStateResponse ->
                if (bookmarkStateResponse.targetId != null && comment != null && bookmarkStateResponse.targetId == comment!!.id) {
                    updateLikeButton()
                    updateLikeCount()
                }
            }) { throwable -> DeepLinkHandler.reportError(throwable) }

        // Must follow the inflate above, because it looks up the root and contents views.
        bindTouchListener()
    }

    private fun bindContents(comment: Comment) {
        val contentsText = SpannableStringBuilder()

        if (comment.calleeNickName != null) {
            contentsText.append("@")
            contentsText.append(comment.calleeNickName)
            contentsText.append(" ")

            val startNicknameIndex = 0
            // The builder is empty before the prefix, so its length now equals the prefix length:
            // one for "@", the nickname, and one for the space.
            val endNicknameIndex = startNicknameIndex + contentsText.length

            val nicknameColor = resources.getColor(R.color.salmon)
            contentsText.setSpan(
                ForegroundColorSpan(nicknameColor),
                startNicknameIndex,
                endNicknameIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // bindContents is run again after every translation toggle, so this read always reflects
        // the current translateCache state.
        contentsText.append(comment.transContentsOrOriginal)

        findViewById<TextView>(ViewIds.contents).text = contentsText
        // Hashtag taps open the total search with the tag as keyword, searching at once with
        // origin DOCUMENT_HASHTAG, and log the tag with the document and comment ids.
        findViewById<TextView>(ViewIds.contents).setLinkableText(
            clickable = false,
            clickCallback = { hashtag ->
                val searchIntentParam = SearchIntentParam()
                    .withKeyword(hashtag)
                    .withSearchInstantly(true)
                    .withSearchOrigin(SearchOrigin.DOCUMENT_HASHTAG)
                navigator.searchNavigator.goTotalSearch(searchIntentParam)
                AmplitudeLogger.clickHashTagOnCommunity(
                    hashtag,
                    comment.documentId,
                    comment.id,
                )
            }
        )
    }

    /**
     * Sends touches on the contents text to a gesture detector driven by a TextLinkGestureListener
     * built from the root and contents views; the detector's return value decides whether the
     * touch is consumed.
     */
    private fun bindTouchListener() {
        val textClickListener = TextLinkGestureListener(
            findViewById<ConstraintLayout>(ViewIds.root_view),
            findViewById<TextView>(ViewIds.contents)
        )

        val gestureDetector = GestureDetectorCompat(context, textClickListener)

        findViewById<TextView>(ViewIds.contents).setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                return gestureDetector.onTouchEvent(motionEvent)
            }
        })
    }

    /**
     * The badge shows only for a positive writerDoctorId; bindLevel hides the level in exactly
     * that case, so the badge and the level never show together.
     */
    private fun bindDoctorBadge(comment: Comment) {
        val doctorBadgeTextView = findViewById<TextView>(ViewIds.doctor_badge)

        doctorBadgeTextView.visibility =
            if (comment.writerDoctorId > 0L) View.VISIBLE else View.GONE
    }

    /**
     * Clears the translated flag, resets the button label and rebinds the body. It serves both as
     * the translate button's "show original" action and as the rollback when a translation request
     * fails.
     */
    private fun restoreOriginalText() {
        comment!!.translateCache.hasTranslated = false
        findViewById<TextView>(ViewIds.translateBtn).setText(R.string.view_translation_text)
        bindContents(comment!!)
    }

    /**
     * Hidden when the language is unknown, equals the device locale's language, or the comment is
     * deleted; for example, lang "en" on a device set to "ko" shows the button. The click handler
     * captures this comment and toggles between original and translated text.
     */
    private fun bindTranslateButton(comment: Comment) {
        if (comment.lang == null || comment.lang == LocaleUtils.getCurrentLocale().language || comment.isDeleted) {
            findViewById<TextView>(ViewIds.translateBtn).visibility = View.GONE
            return
        }

        // The label comes from getTranslateLabel, so rebinding an already-translated comment shows
        // the "view original" text.
        findViewById<TextView>(ViewIds.translateBtn).text = getTranslateLabel(comment)

        findViewById<TextView>(ViewIds.translateBtn).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.translateBtn).setOnClickListener {
            if (comment.translateCache.hasTranslated) {
                restoreOriginalText()
            } else {
                translateComment(comment.entityType)
            }
        }
    }

    /**
     * Hidden when there is no country code, no logged-in user, or the code matches the user's own
     * country; otherwise the flag drawable comes from LocaleUtils.getFlagResId.
     */
    private fun bindCountryFlag(countryCode: String?) {
        if (countryCode == null || MemberManager.getUser() == null || countryCode == MemberManager.getUser()!!.getCountry()) {
            findViewById<ImageView>(ViewIds.countryFlagImg).visibility = View.GONE
            return
        }

        val flagResId = LocaleUtils.getFlagResId(countryCode)
        findViewById<ImageView>(ViewIds.countryFlagImg).setImageDrawable(
            ContextCompat.getDrawable(
                context,
                flagResId
            )
        )

        findViewById<ImageView>(ViewIds.countryFlagImg).visibility = View.VISIBLE
    }

    /**
     * Doctors get no level and return early. Everyone else gets text such as "Lv.3" for
     * writerLevel 3, so the background and color below apply only in that non-doctor path.
     */
    private fun bindLevel(comment: Comment) {
        if (comment.writerDoctorId > 0L) {
            findViewById<TextView>(ViewIds.level).visibility = View.GONE
            return
        } else {
            findViewById<TextView>(ViewIds.level).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.level).text =
                String.format(Locale.KOREA, "Lv.%d", comment.writerLevel)
        }

        findViewById<TextView>(ViewIds.level).setBackgroundResource(R.drawable.rect_f3_radius2)
        findViewById<TextView>(ViewIds.level).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_888888
            )
        )
    }

    /**
     * Switches the label to "view original" before any result arrives. Cached translatedData is
     * reused without a request; otherwise the request runs on the io scheduler through
     * CommentTranslator, and its result on the main thread is stored and rebound.
     */
    private fun translateComment(type: EntityType) {
        findViewById<TextView>(ViewIds.translateBtn).setText(R.string.view_original_text)

        if (comment!!.translateCache.translatedData == null) {
            ApiServices.localeService.translate(
                TranslateRequest(
                    type,
                    comment!!.id
                )
            )
                .lift(CommentTranslator(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { comment!!.translateCache.hasTranslated = true }
                .subscribe({ translatedData ->
                    comment!!.translateCache.translatedData = translatedData
                    comment!!.translateCache.hasTranslated = true
                    bindContents(comment!!)
                }) { throwable ->
                    restoreOriginalText()
                    // The rollback resets the label and flag set optimistically above before the
                    // failure toast is shown.
                    DeepLinkHandler.showErrorToast(throwable, R.string.translate_fail)
                }
            return
        }

        // Cached path: it only marks the comment translated and rebinds.
        comment!!.translateCache.hasTranslated = true
        bindContents(comment!!)
    }

    /**
     * Switches between the deleted layout, where only deleteStateContent shows among the listed
     * views, and the normal one. setData calls it before storing the comment, and any exception is
     * logged rather than rethrown.
     */
    private fun bindDeletedState(comment: Comment?) {
        if (comment == null) return

        try {
            if (comment.isDeleted) {
                findViewById<ViewGroup>(ViewIds.root_view).setPadding(
                    horizontalPadding,
                    DeepLinkHandler.dpToPx(16),
                    horizontalPadding,
                    DeepLinkHandler.dpToPx(16)
                )

                findViewById<TextView>(ViewIds.deleteStateContent).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.user_nick_name).visibility = View.GONE
                findViewById<TextView>(ViewIds.level).visibility = View.GONE
                findViewById<ImageView>(ViewIds.like_comment).visibility = View.GONE
                findViewById<TextView>(ViewIds.contents).visibility = View.GONE
                findViewById<TextView>(ViewIds.create_time).visibility = View.GONE
                findViewById<TextView>(ViewIds.like_count).visibility = View.GONE
                findViewById<TextView>(ViewIds.reply_btn).visibility = View.GONE
                findViewById<ImageView>(ViewIds.countryFlagImg).visibility = View.GONE
            } else {
                // The normal branch makes everything visible; the binders that setData calls
                // afterwards hide the flag, level, like count or like button where their own rules
                // apply.
                findViewById<ViewGroup>(ViewIds.root_view).setPadding(
                    horizontalPadding,
                    DeepLinkHandler.dpToPx(16),
                    horizontalPadding,
                    bottomPadding
                )

                findViewById<TextView>(ViewIds.deleteStateContent).visibility = View.GONE
                findViewById<TextView>(ViewIds.user_nick_name).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.level).visibility = View.VISIBLE
                findViewById<ImageView>(ViewIds.like_comment).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.contents).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.create_time).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.like_count).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.reply_btn).visibility = View.VISIBLE
                findViewById<ImageView>(ViewIds.countryFlagImg).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            DeepLinkHandler.logError(e)
        }
    }

    /**
     * The blind notice and the dimming overlay show only to the writer: the comment must be
     * blinded, be the user's own, and carry blindRequestDTO. The like button is hidden then and
     * shown again otherwise.
     */
    private fun bindBlindState(comment: Comment) {
        if (comment.isBlinded && comment.isMine && comment.blindRequestDTO != null) {
            findViewById<BlindSimpleInfoView>(ViewIds.blind_simple_info_view).setData(comment.blindRequestDTO)
            findViewById<BlindSimpleInfoView>(ViewIds.blind_simple_info_view).visibility = View.VISIBLE
            findViewById<View>(ViewIds.blind_opacity_overlay_view).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.like_comment).visibility = View.GONE
        } else {
            findViewById<BlindSimpleInfoView>(ViewIds.blind_simple_info_view).visibility = View.GONE
            findViewById<View>(ViewIds.blind_opacity_overlay_view).visibility = View.GONE
            findViewById<ImageView>(ViewIds.like_comment).visibility = View.VISIBLE
        }
    }

    /**
     * The button's selected state mirrors hasThumbUp; it also runs from the bookmark stream in
     * init.
     */
    private fun updateLikeButton() {
        if (findViewById<ImageView>(ViewIds.like_comment) == null) return

        findViewById<ImageView>(ViewIds.like_comment).isSelected = comment!!.hasThumbUp
    }

    /**
     * A count of 0 hides the view; 3 shows it formatted through like_count_format.
     */
    private fun updateLikeCount() {
        if (findViewById<TextView>(ViewIds.like_count) == null || comment == null) return

        if (comment!!.thumbUpCount > 0) {
            findViewById<TextView>(ViewIds.like_count).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.like_count).text = context.getString(
                R.string.like_count_format, comment!!.thumbUpCount
            )
        } else {
            findViewById<TextView>(ViewIds.like_count).visibility = View.GONE
        }
    }

    /**
     * Read from init during construction, so an override must not depend on fields a subclass sets
     * in its own constructor.
     */
    protected open val layoutId: Int
        get() = R.layout.document_comment_view

    /**
     * Shows "view original" only when the comment is flagged as translated and translated data is
     * present; otherwise it shows "view translation".
     */
    private fun getTranslateLabel(comment: Comment): String {
        return if (comment.translateCache.hasTranslated && comment.translateCache.translatedData != null) {
            Resource.getString(R.string.view_original_text)
        } else {
            Resource.getString(R.string.view_translation_text)
        }
    }

    /**
     * Looks up the doctor on the io scheduler and opens the detail screen on the main thread; the
     * subscription sits in disposables so detaching cancels it.
     */
    private fun openDoctorProfile(writerDoctorId: Long) {
        val writerQueryObservable = ApiServices.doctorService.getDoctorRx(writerDoctorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(writerQueryObservable.subscribeSuccess { apiModel ->
            AppRouter.openDoctorDetail(context, apiModel.data)
        })
    }


    /**
     * Matches ids from R.id; any exception thrown while handling a tap is reported, not rethrown.
     */
    override fun onClick(v: View) {
        try {
            when (v.id) {
                R.id.root_view -> {
                    rootClickListener?.onClick(v)
                }

                R.id.like_comment -> {
                    // The like state is updated right away, then synced with the server or reverted on failure
                    if (comment!!.hasThumbUp) {
                        ApiServices.commentService.deleteCommentLike(
                            comment!!.id,
                            EntityType.DOCU_COMMENT
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { disposable ->
                                comment!!.likeCountDown()
                                updateLikeCount()
                                updateLikeButton()
                            }
                            .subscribe({ apiModel ->
                                if (apiModel.isSucceeded) {
                                    // On success, the server's count and flag replace the locally
                                    // adjusted values.
                                    comment!!.thumbUpCount = apiModel.data.thumbUpCount
                                    comment!!.hasThumbUp = apiModel.data.hasThumbUp
                                    updateLikeCount()
                                    updateLikeButton()
                                } else {
                                    DeepLinkHandler.showToast(apiModel.reason)
                                    // On a refused request, likeCountUp is called to undo the
                                    // local likeCountDown, and the reason is shown.
                                    comment!!.likeCountUp()
                                    updateLikeCount()
                                    updateLikeButton()
                                }
                            }) { throwable ->
                                DeepLinkHandler.reportError(throwable)
                                comment!!.likeCountUp()
                                updateLikeCount()
                                updateLikeButton()
                            }
                        // This fires right after subscribing, whatever the server later replies.
                        likeAdditionListener?.onResult(false)
                    } else {
                        // Mirror of the branch above: it calls likeCountUp first, then
                        // likeCountDown on refusal or error.
                        ApiServices.commentService.likeComment(comment!!.id, EntityType.DOCU_COMMENT)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe({ disposable ->
                                comment!!.likeCountUp()
                                updateLikeCount()
                                updateLikeButton()
                            })
                            .subscribe({ apiModel ->
                                if (apiModel.isSucceeded) {
                                    comment!!.thumbUpCount = apiModel.data.thumbUpCount
                                    comment!!.hasThumbUp = apiModel.data.hasThumbUp
                                    updateLikeCount()
                                    updateLikeButton()
                                } else {
                                    DeepLinkHandler.showToast(apiModel.reason)
                                    comment!!.likeCountDown()
                                    updateLikeCount()
                                    updateLikeButton()
                                }
                            }, { throwable ->
                                DeepLinkHandler.reportError(throwable)
                                comment!!.likeCountDown()
                                updateLikeCount()
                                updateLikeButton()
                            })
                        likeAdditionListener?.onResult(true)
                    }
                }

                R.id.reply_btn -> {
                    replyClickListener?.onClick(v)
                }

                // Taps on the avatar, nickname or level are ignored for deleted comments. Doctor
                // writers open a doctor detail screen through a network lookup; other writers open
                // a user profile with the avatar view and its scaled image URL.
                R.id.user_image, R.id.user_nick_name, R.id.level -> {
                    if (comment!!.isDeleted) return
                    if (comment!!.writerDoctorId > 0L) {
                        openDoctorProfile(comment!!.writerDoctorId)
                    } else {
                        val profileTabType: UserProfileTabType
                        // REVIEW_COMMENT opens the review comment tab; every other entity type
                        // opens the community comment tab.
                        profileTabType = if (comment!!.entityType == EntityType.REVIEW_COMMENT) {
                            UserProfileTabType.REVIEW_COMMENT
                        } else {
                            UserProfileTabType.COMMUNITY_COMMENT
                        }

                        navigator.userProfileNavigator
                            .goUserProfile(
                                comment!!.writerId,
                                Pair(
                                    findViewById<RoundedImageView>(ViewIds.user_image),
                                    ImageScaleType.medium.toScaledUrl(comment!!.writerProfile)
                                ),
                                profileTabType
                            )
                    }
                }
            }
        } catch (e: Exception) {
            DeepLinkHandler.reportError(e)
        }
    }

    override fun onDetachedFromWindow() {
        // clear, unlike dispose, cancels the pending lookup but leaves the container usable if the
        // view is attached again.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * A null argument is ignored and the previous comment stays bound. Deleted comments only get
     * their text in deleteStateContent and the default avatar; others get every binder. Exceptions
     * are reported, so an earlier step may stay applied when a later one throws.
     */
    fun setData(newComment: Comment?) {
        if (newComment == null) return

        try {
            bindDeletedState(newComment)

            findViewById<ConstraintLayout>(ViewIds.root_view).setOnClickListener(this)
            findViewById<ImageView>(ViewIds.like_comment).setOnClickListener(this)
            findViewById<TextView>(ViewIds.reply_btn).setOnClickListener(this)
            findViewById<RoundedImageView>(ViewIds.user_image).setOnClickListener(this)
            findViewById<TextView>(ViewIds.level).setOnClickListener(this)
            findViewById<TextView>(ViewIds.user_nick_name).setOnClickListener(this)

            // Assigned before the binders below, which read the field through comment!!.
            comment = newComment
            bindTranslateButton(newComment)

            if (!newComment.isDeleted) {
                Glide.with(context)
                    .load(ImageScaleType.medium.toScaledUrl(comment!!.writerProfile))
                    .into(findViewById<RoundedImageView>(ViewIds.user_image))

                findViewById<TextView>(ViewIds.user_nick_name).text = newComment.writerNickName
                findViewById<TextView>(ViewIds.create_time).text =
                    DateFormats.getTimeAgoText(newComment.createTime)

                bindContents(newComment)
                bindCountryFlag(comment!!.writerCountry)
                bindLevel(newComment)
                bindDoctorBadge(newComment)
                updateLikeButton()
                updateLikeCount()
                bindBlindState(comment!!)
            } else {
                findViewById<TextView>(ViewIds.deleteStateContent).text = newComment.contents
                findViewById<RoundedImageView>(
                    ViewIds.user_image
                ).setImageResource(R.drawable.ic_writer_profile_default)
            }
        } catch (e: Exception) {
            DeepLinkHandler.reportError(e)
        }
    }

    /**
     * Shows or hides the like button and count together; a later setData rebinds both according to
     * the comment.
     */
    fun setLikable(likable: Boolean) {
        findViewById<ImageView>(ViewIds.like_comment).visibility =
            if (likable) View.VISIBLE else View.GONE
        findViewById<TextView>(ViewIds.like_count).visibility =
            if (likable) View.VISIBLE else View.GONE
    }

    /**
     * Set straight on the blind info view, not through onClick.
     */
    fun setOnClickBlindInfo(onClickListener: View.OnClickListener?) {
        findViewById<BlindSimpleInfoView>(ViewIds.blind_simple_info_view).setOnClickListener(onClickListener)
    }

    /**
     * Stored and called from onClick's like branch with the new like direction.
     */
    fun setOnClickLikeAddition(callback: Callback<Boolean>?) {
        likeAdditionListener = callback
    }

    fun setOnClickReplyButton(listener: View.OnClickListener?) {
        replyClickListener = listener
    }

    fun setOnRootClickListener(listener: View.OnClickListener?) {
        rootClickListener = listener
    }
}
