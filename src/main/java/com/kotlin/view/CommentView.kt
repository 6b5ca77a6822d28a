/*
 * Shows one comment or reply as a row: writer avatar, nickname, country flag, level or doctor
 * badge, text, time/like/reply line, and a translate toggle, plus a deleted or blinded state.
 * setData is the single entry point, and it runs every bind step against the same Comment.
 * Translation state lives on the Comment's translateCache rather than in the view, so a recycled
 * view rebinds whatever state the item already holds. Network translation requests go into a
 * CompositeDisposable that is cleared when the view leaves the window. Click behaviour is supplied
 * from outside through the setOnClick* methods.
 */
package com.kotlin.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import io.reactivex.schedulers.Schedulers
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.extension.addColorSpanFromResourceRange
import com.kotlin.http.ApiServices
import com.kotlin.model.Comment
import com.kotlin.model.MemberManager
import com.kotlin.model.TranslateRequest
import com.kotlin.util.DateFormats
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.LocaleUtils
import com.kotlin.util.ScreenUtil
import com.makeramen.roundedimageview.RoundedImageView
import io.reactivex.disposables.CompositeDisposable
import app.ui.callbacks.TextLinkGestureListener
import java.util.Locale
import io.reactivex.android.schedulers.AndroidSchedulers
import app.comment.translate.CommentTranslator

class CommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first use, which is the first translation request or detach; clear() is used on
     * it, so it stays reusable after detach.
     */
    private val service by lazy { CompositeDisposable() }
    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setBackgroundResource(R.color.white)
        foreground = context.getDrawable(R.drawable.ripple_transparent_black_30)
        // Sets 16 on the left, right and bottom, and no top padding.
        setPadding(DeepLinkHandler.toPx(16), 0, DeepLinkHandler.toPx(16), DeepLinkHandler.toPx(16))

        // Inflates with attachToRoot true, so the layout's children become direct children of this
        // view; the steps after this rely on them existing.
        LayoutInflater.from(context).inflate(R.layout.comment_view, this, true)

        // Must run after inflation because it looks up the contents TextView.
        initGestures()
    }

    private fun initGestures() {
        val gestureListener = TextLinkGestureListener(this, findViewById<TextView>(ViewIds.contents))
        val gestureDetector = GestureDetectorCompat(context, gestureListener)
        // Returning the detector's result means that when the gesture is not consumed, the
        // TextView still handles the touch itself.
        findViewById<TextView>(ViewIds.contents).setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event) }
    }

    private fun bindTimeLikeReply(data: Comment) {
        val time = DateFormats.getTimeAgoText(data.createTime)
        val like = context.getString(R.string.like_count_format, data.thumbUpCount)
        val reply = context.getString(R.string.reply_comment)
        // Joins the three parts with " · ", for example "3m · Likes 5 · Reply", depending on the
        // string resources.
        findViewById<TextView>(ViewIds.timeLikeReply).text = "$time · $like · $reply"
    }

    private fun bindDeletedContent(data: Comment) {
        findViewById<TextView>(ViewIds.deleteStateContent).text = data.contents
    }

    private fun bindDoctorBadge(data: Comment) {
        findViewById<TextView>(ViewIds.doctorBadge).visibility = if(data.isWriterDoctor) VISIBLE else GONE
    }

    private fun bindLikeState(data: Comment) {
        findViewById<ImageView>(ViewIds.likeBtn).isSelected = data.hasThumbUp
    }

    private fun bindBlindInfo(data: Comment) {
        findViewById<BlindSimpleInfoView>(ViewIds.blindSimpleInfoView).setData(data.blindRequestDTO)
    }

    /**
     * Shows the extra spacer only for replies, which indents them under their parent.
     */
    private fun bindChildPadding(data: Comment) {
        findViewById<View>(ViewIds.childViewPadding).visibility = if(data.isReply) VISIBLE else GONE
    }

    /**
     * Builds the text from an optional callee prefix followed by transContentsOrOriginal; it is
     * rebound after every translation toggle so the view picks up the current value.
     */
    private fun bindContents(data: Comment) {
        val spannableString = SpannableStringBuilder()

        // A null or blank callee adds no prefix, and the text then starts at index 0.
        if(!data.calleeNickName.isNullOrBlank()) {
            spannableString.append(
                context.getString(R.string.comment_input_callee_format, data.calleeNickName)
            )
            // The builder is still empty here, so the span runs from 0 to the prefix length; for a
            // 6-character prefix, indices 0 to 6 are orange and the comment text starts at 6.
            spannableString.addColorSpanFromResourceRange(
                0,context.getString(R.string.comment_input_callee_format, data.calleeNickName).length, R.color.confident_orange)
        }

        spannableString.append(
            data.transContentsOrOriginal
        )

        findViewById<TextView>(ViewIds.contents).text = spannableString
    }

    fun setOnClickBlindInfoListener(listener: (() -> Unit)?) {
        findViewById<BlindSimpleInfoView>(ViewIds.blindSimpleInfoView).setOnClickListener {
            listener?.invoke()
        }
    }

    /**
     * Picks exactly one of three layouts. Deleted shows only the deleted text. A blinded comment
     * owned by the current user that carries blind data shows the normal layout with the blind
     * info, an overlay and no like button. Every other case shows the normal layout with the like
     * button.
     */
    private fun bindVisibilityState(data: Comment) {
        if(data.isDeleted) {
            findViewById<ConstraintLayout>(ViewIds.normalLayout).visibility = GONE
            findViewById<TextView>(ViewIds.deleteStateContent).visibility = VISIBLE
            findViewById<BlindSimpleInfoView>(ViewIds.blindSimpleInfoView).visibility = GONE
            findViewById<View>(ViewIds.blindOpacityOverlayView).visibility = GONE
        } else if(data.isBlinded && data.isMine && data.blindRequestDTO != null) {
            findViewById<ConstraintLayout>(ViewIds.normalLayout).visibility = VISIBLE
            findViewById<TextView>(ViewIds.deleteStateContent).visibility = GONE
            findViewById<BlindSimpleInfoView>(ViewIds.blindSimpleInfoView).visibility = VISIBLE
            findViewById<View>(ViewIds.blindOpacityOverlayView).visibility = VISIBLE
            findViewById<ImageView>(ViewIds.likeBtn).visibility = GONE
        } else {
            findViewById<ConstraintLayout>(ViewIds.normalLayout).visibility = VISIBLE
            findViewById<TextView>(ViewIds.deleteStateContent).visibility = GONE
            findViewById<BlindSimpleInfoView>(ViewIds.blindSimpleInfoView).visibility = GONE
            findViewById<View>(ViewIds.blindOpacityOverlayView).visibility = GONE
            findViewById<ImageView>(ViewIds.likeBtn).visibility = VISIBLE
        }
    }

    private fun bindProfileImage(data: Comment) {
        Glide.with(this)
            .load(data.writerProfile)
            .into(findViewById<RoundedImageView>(ViewIds.userImage))
        // Replies get a 34dp avatar and top-level comments 38dp; both branches set the size, so
        // recycled views do not keep a stale size.
        if (data.isReply) {
            findViewById<RoundedImageView>(ViewIds.userImage).layoutParams.width = ScreenUtil.dpToPx(34)
            findViewById<RoundedImageView>(ViewIds.userImage).layoutParams.height = ScreenUtil.dpToPx(34)
        } else {
            findViewById<RoundedImageView>(ViewIds.userImage).layoutParams.width = ScreenUtil.dpToPx(38)
            findViewById<RoundedImageView>(ViewIds.userImage).layoutParams.height = ScreenUtil.dpToPx(38)
        }
    }

    private fun bindCountryFlag(country: String?) {
        // Hidden when the country is null or matches the signed-in user's country; with no user,
        // any non-null country shows a flag.
        if (country == null || (country == MemberManager.user?.getCountry())) {
            findViewById<ImageView>(ViewIds.countryFlagImg).visibility = GONE
        } else {
            val drawableId = LocaleUtils.getFlagResId(country)
            findViewById<ImageView>(ViewIds.countryFlagImg).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    drawableId
                )
            )
            findViewById<ImageView>(ViewIds.countryFlagImg).visibility = VISIBLE
        }
    }

    private fun bindLevel(data: Comment) {
        // Locale.KOREA fixes the digit format, so writerLevel 3 renders as "Lv.3".
        findViewById<TextView>(ViewIds.level).text = String.format(Locale.KOREA, "Lv.%d", data.writerLevel)
        // Level and doctor badge are mutually exclusive: doctors show the badge and hide the
        // level.
        findViewById<TextView>(ViewIds.level).visibility = if(data.isWriterDoctor) GONE else VISIBLE
    }

    /**
     * The button is visible only when the comment has a language that differs from the current
     * locale's language, for example "en" against "ko". Its label reflects hasTranslated, and the
     * click listener is replaced on every bind so it captures the latest Comment.
     */
    private fun bindTranslateButton(data: Comment) {
        if (data.lang != null && data.lang != LocaleUtils.getCurrentLocale().language) {
            findViewById<TextView>(ViewIds.translateBtn).visibility = VISIBLE
        } else {
            findViewById<TextView>(ViewIds.translateBtn).visibility = GONE
        }

        if (data.translateCache.hasTranslated) {
            findViewById<TextView>(ViewIds.translateBtn).text =
                context.getString(R.string.view_original_text)
        } else {
            findViewById<TextView>(ViewIds.translateBtn).text =
                context.getString(R.string.view_translation_text)
        }

        findViewById<TextView>(ViewIds.translateBtn).setOnClickListener {
            requestTranslation(data)
        }
    }

    private fun bindUserNick(data: Comment) {
        findViewById<TextView>(ViewIds.userNickName).text = data.writerNickName
    }

    fun setOnClickLikeListener(listener: (() -> Unit)?) {
        findViewById<ImageView>(ViewIds.likeBtn).setOnClickListener {
            listener?.invoke()
        }
    }

    fun setOnClickReplyListener(listener: (() -> Unit)?) {
        findViewById<TextView>(ViewIds.timeLikeReply).setOnClickListener {
            listener?.invoke()
        }
    }

    fun setOnClickRootListener(listener: (() -> Unit)?) {
        this.setOnClickListener {
            listener?.invoke()
        }
    }

    fun setOnClickUserListener(listener: (() -> Unit)?) {
        findViewById<RoundedImageView>(ViewIds.userImage).setOnClickListener {
            listener?.invoke()
        }
        findViewById<TextView>(ViewIds.userNickName).setOnClickListener {
            listener?.invoke()
        }
    }

    /**
     * Toggles between the original and the translation. When already translated it only flips the
     * flag back and rebinds. Otherwise it shows a "translating" label and then either fetches the
     * translation once or reuses the cached one.
     */
    private fun requestTranslation(data: Comment) {
        if (data.translateCache.hasTranslated) {
            data.translateCache.hasTranslated = false
            bindContents(data)
            bindTranslateButton(data)
        } else {
            findViewById<TextView>(ViewIds.translateBtn).text =
                context.getString(R.string.view_translating_text)
            if (data.translateCache.translatedData == null) {
                // The request runs on the io scheduler and the result is delivered on the main
                // thread, so the bind calls in the callbacks touch views on the UI thread.
                service.add(
                    ApiServices.localeService.translate(
                        TranslateRequest(
                            data.entityType, data.id
                        )
                    )
                        .lift(CommentTranslator(data.entityType))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            data.translateCache.translatedData = response
                            // The flag is set only after the response is stored, so contents never
                            // render as translated without data.
                            data.translateCache.hasTranslated = true
                            bindContents(data)
                            bindTranslateButton(data)
                        }) { error ->
                            bindTranslateButton(data)
                            // hasTranslated is still false on failure, so rebinding restores the
                            // "view translation" label before the error is shown.
                            DeepLinkHandler.showError(error, R.string.translate_fail)
                        }
                )
            } else {
                // The cached translation is reused without another request.
                data.translateCache.hasTranslated = true
                bindContents(data)
                bindTranslateButton(data)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing drops any pending translation before its callbacks can rebind a detached view,
        // and it leaves the composite usable if the view is attached again.
        service.clear()
        super.onDetachedFromWindow()
    }

    fun setData(data: Comment?) {
        // A null Comment leaves whatever was bound previously unchanged.
        data ?: return
        bindVisibilityState(data)
        bindProfileImage(data)
        bindCountryFlag(data.writerCountry)
        bindUserNick(data)
        bindChildPadding(data)
        bindLevel(data)
        bindDoctorBadge(data)
        bindLikeState(data)
        bindContents(data)
        bindDeletedContent(data)
        bindTimeLikeReply(data)
        bindTranslateButton(data)
        bindBlindInfo(data)
    }

}
