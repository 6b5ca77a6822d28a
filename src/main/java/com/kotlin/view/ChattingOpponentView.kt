/*
 * Renders one incoming chat row and keeps it in step with a Chatting model. setData is the entry
 * point: it sets the avatar, time and translate button, hides the text, image and button areas,
 * then reveals only the one matching chatting.type. Button and translate taps become debounced
 * click streams collected in the shared disposable, which must be set before setData or no click
 * is ever subscribed; results leave through clickCallback and translateClickCallback. Translation
 * state lives on the Chatting object itself, which the translate handlers change, so a rebind
 * shows the last chosen mode.
 */
package com.kotlin.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.enumeration.ChattingButtonActionType
import com.kotlin.enumeration.MessageType
import com.kotlin.enumeration.TranslationStatus
import com.kotlin.model.Image
import com.kotlin.model.chatting.Chatting
import com.kotlin.util.ClipboardHelper
import com.kotlin.util.CopyType
import com.kotlin.util.DateFormats
import com.phillipcalvin.iconbutton.IconButton

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Date
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.jakewharton.rxbinding3.view.clicks

class ChattingOpponentView(context: Context) : ConstraintLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.chatting_opponent, this, true)
        // The row spans the list's width, as the member's own rows do (ChattingMineView).
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Set once here rather than in setData, so every message bound to this row gets the
        // copy-on-long-press behaviour.
        findViewById<TextView>(ViewIds.messageTxt).setOnLongClickListener(::copyMessageText)
    }

    private fun setFirstButtonTextColor(color: Int) = findViewById<IconButton>(ViewIds.firstButton).setTextColor(color)

    private fun showImage(image: Image) {
        setImageLayoutVisibility(View.VISIBLE)
        // Prefers the local path when the image has one, falling back to the origin URL; the same
        // value goes to the photo viewer on tap, so the viewer opens what the row shows.
        val path = if (image.hasPath()) image.path else image.originImageUrl
        Glide.with(context).load(path).into(findViewById<ImageView>(ViewIds.imageView))
        findViewById<CardView>(ViewIds.imageLayout).setOnClickListener { view -> openImage(this, path, view) }
    }

    private fun openImage(view: ChattingOpponentView, url: String?, v: View) =
        AppRouter.openPhotoViewerUrl(view.context, url)

    private fun setImageLayoutVisibility(visibility: Int) =
        findViewById<CardView>(ViewIds.imageLayout).setVisibility(visibility)

    /**
     * Only a non-blank message reveals the text view; otherwise it stays GONE as setData left it.
     * The text follows translationStatus, so a TRANSLATING message still shows the original.
     */
    private fun showMessage(chatting: Chatting) {
        if (!chatting.message.isNullOrBlank()) {
            setMessageVisibility(View.VISIBLE)
            findViewById<TextView>(ViewIds.messageTxt).text = if (chatting.translationStatus == TranslationStatus.TRANSLATED) {
                chatting.translatedMessage
            } else {
                chatting.message
            }
        }
    }

    private fun setMessageVisibility(visibility: Int) =
        findViewById<TextView>(ViewIds.messageTxt).setVisibility(visibility)

    private fun loadProfileImage(image: Image) {
        // If loading fails, the avatar shows the white color resource instead.
        Glide.with(context).load(image.middleImgUrl).error(R.color.white)
            .into(findViewById<CircleImageView>(ViewIds.profileImg))
    }

    /**
     * INVISIBLE rather than GONE keeps the avatar's space, so the bubble keeps its position
     * whether or not the picture is shown.
     */
    private fun setProfileImgVisibility(isVisible: Boolean) =
        findViewById<CircleImageView>(ViewIds.profileImg).setVisibility(if (isVisible) View.VISIBLE else View.INVISIBLE)

    private fun setSecondButtonEnabled(enabled: Boolean) =
        findViewById<IconButton>(ViewIds.secondButton).setEnabled(enabled)

    private fun setSecondButtonText(text: String) = findViewById<IconButton>(ViewIds.secondButton).setText(text)

    private fun setSecondButtonTextColor(color: Int) =
        findViewById<IconButton>(ViewIds.secondButton).setTextColor(color)

    private fun setTime(time: Long) {
        // createTime is read as epoch milliseconds and shown in the format from
        // DateFormats.getHourMinuteFormat.
        findViewById<TextView>(ViewIds.timeTxt).text = DateFormats.getHourMinuteFormat().format(Date(time))
    }

    private fun setTimeVisibility(isVisible: Boolean) =
        findViewById<TextView>(ViewIds.timeTxt).setVisibility(if (isVisible) View.VISIBLE else View.INVISIBLE)

    /**
     * Sets the label from the current status; any other status keeps the previous label. The click
     * subscription is added on every call, whatever the status.
     */
    private fun showTranslateButton(chatting: Chatting) {
        when (chatting.translationStatus) {
            TranslationStatus.ORIGINAL -> findViewById<TextView>(ViewIds.translateBtn).text =
                context.getString(R.string.view_translation_text)
            TranslationStatus.TRANSLATED -> findViewById<TextView>(ViewIds.translateBtn).text =
                context.getString(R.string.view_original_text)
            TranslationStatus.TRANSLATING -> {
                findViewById<TextView>(ViewIds.translateBtn).text = context.getString(R.string.view_translating_text)}
            else -> {}
        }
        subscribeTranslateClick(findViewById(ViewIds.translateBtn), chatting)
    }

    private fun setTranslateButtonVisibility(isVisible: Boolean) =
        findViewById<TextView>(ViewIds.translateBtn).setVisibility(if (isVisible) View.VISIBLE else View.GONE)

    /**
     * debounce emits only after 300 ms without another tap, so a quick double tap yields one
     * event, 300 ms after the last tap; debounce emits off the main thread, hence observeOn before
     * calling back. With a null disposable the argument of ?.add is not evaluated, so nothing is
     * subscribed.
     */
    private fun subscribeButtonClick(view: View, type: ChattingButtonActionType, uuid: String) {
        disposable?.add(
            view.clicks()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onButtonClicked(type, this, uuid, it) }
        )
    }

    private fun onButtonClicked(type: ChattingButtonActionType, view: ChattingOpponentView, uuid: String, it: Unit) {
        view.clickCallback?.invoke(type, uuid)
    }

    private fun subscribeTranslateClick(view: View, chatting: Chatting) {
        disposable?.add(
            view.clicks()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onTranslateClicked(chatting, this, it) }
        )
    }

    /**
     * With no translation stored yet, a tap requests one; once a translation exists, taps only
     * switch between the two texts locally.
     */
    private fun onTranslateClicked(chatting: Chatting, view: ChattingOpponentView, it: Unit) {
        if (chatting.translatedMessage == null) {
            view.startTranslating(chatting)
        } else {
            view.toggleTranslation(chatting)
        }
    }

    /**
     * Swaps the shown text and the button label and records the new mode on the model; any other
     * status, such as TRANSLATING, leaves everything unchanged.
     */
    private fun toggleTranslation(chatting: Chatting){
        if (chatting.translationStatus == TranslationStatus.TRANSLATED) {
            findViewById<TextView>(ViewIds.messageTxt).text = chatting.message
            findViewById<TextView>(ViewIds.translateBtn).text = context.getString(R.string.view_translation_text)
            chatting.translationStatus = TranslationStatus.ORIGINAL
        } else if (chatting.translationStatus == TranslationStatus.ORIGINAL) {
            findViewById<TextView>(ViewIds.messageTxt).text = chatting.translatedMessage
            findViewById<TextView>(ViewIds.translateBtn).text = context.getString(R.string.view_original_text)
            chatting.translationStatus = TranslationStatus.TRANSLATED
        }
    }

    /**
     * Returning false leaves the long press unconsumed, so other long-click handling still runs
     * after the copy.
     */
    private fun copyMessageText(view: View) : Boolean {
        ClipboardHelper.copyToClipboard(CopyType.TEXT, (view as TextView).text.toString())
        return false
    }
    /**
     * Resolved once on first use and reused by pickColor: enabled buttons get charcoal, disabled
     * ones the 30 percent shade.
     */
    private val charcoalColor by lazy {
        ContextCompat.getColor(context, R.color.charcoal_old)
    }
    private val faintColor by lazy {
        ContextCompat.getColor(context, R.color.charcoal_30_percent_old)
    }
    private fun Boolean.pickColor() = if (this) charcoalColor else faintColor

    private fun setSecondButtonVisibility(visibility: Int) =
        findViewById<IconButton>(ViewIds.secondButton).setVisibility(visibility)

    /**
     * Marks the model TRANSLATING and shows the in-progress label, then hands the message UUID to
     * translateClickCallback.
     */
    private fun startTranslating(chatting: Chatting){
        chatting.translationStatus = TranslationStatus.TRANSLATING
        findViewById<TextView>(ViewIds.translateBtn).text = context.getString(R.string.view_translating_text)
        translateClickCallback?.invoke(chatting.getUUID())
    }

    /**
     * Button messages may carry text too, so showMessage runs first; without button data the row
     * shows only that text. The second button is hidden up front and shown only when the list has
     * exactly two entries, so three entries still show one button.
     */
    private fun showButtons(chatting: Chatting) {
        showMessage(chatting)
        if (chatting.data.isNullOrEmpty()) {
            return
        }

        setButtonLayoutVisibility(View.VISIBLE)
        setSecondButtonVisibility(View.GONE)

        // Both buttons share this color and the enabled state, both taken from chatting.disabled.
        val color = (!chatting.disabled).pickColor()
        setFirstButtonText(chatting.getButtonTitle(0))
        setFirstButtonTextColor(color)
        setFirstButtonEnabled(!chatting.disabled)
        subscribeButtonClick(
            findViewById<IconButton>(ViewIds.firstButton),
            chatting.getButtonAction(0),
            chatting.getUUID()
        )
        if (chatting.getButtonList().size == 2) {
            setSecondButtonVisibility(View.VISIBLE)
            setSecondButtonText(chatting.getButtonTitle(1))
            setSecondButtonTextColor(color)
            setSecondButtonEnabled(!chatting.disabled)
            subscribeButtonClick(
                findViewById<IconButton>(ViewIds.secondButton),
                chatting.getButtonAction(1),
                chatting.getUUID()
            )
        }
    }

    private fun setButtonLayoutVisibility(visibility: Int) =
        findViewById<LinearLayout>(ViewIds.buttonLayout).setVisibility(visibility)

    private fun setFirstButtonEnabled(enabled: Boolean) =
        findViewById<IconButton>(ViewIds.firstButton).setEnabled(enabled)

    private fun setFirstButtonText(text: String) =
        findViewById<IconButton>(ViewIds.firstButton).setText(text)

    var disposable: CompositeDisposable? = null

    var translateClickCallback: ((String) -> Unit)? = null

    /**
     * Receives the tapped button's action type and the message UUID; when null, taps are dropped.
     */
    var clickCallback: ((type: ChattingButtonActionType, data: String) -> Unit)? = null

    fun setData(chatting: Chatting) {
        setProfileImgVisibility(chatting.showProfileImg)
        setTimeVisibility(chatting.showChatTime)
        loadProfileImage(chatting.getProfileImage())
        setTime(chatting.createTime)
        showTranslateButton(chatting)

        // Resetting all three content areas before the type switch means a row reused from another
        // message type shows only the current one; types outside the when keep all three hidden.
        setMessageVisibility(View.GONE)
        setImageLayoutVisibility(View.GONE)
        setButtonLayoutVisibility(View.GONE)

        setTranslateButtonVisibility(chatting.showTranslateButton)

        when (chatting.type) {
            MessageType.TEXT -> showMessage(chatting)
            MessageType.IMAGE -> showImage(chatting.getImage())
            MessageType.BUTTON -> showButtons(chatting)
            else -> {
            }
        }
    }
}
