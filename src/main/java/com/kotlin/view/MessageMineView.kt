/*
 * Renders one of the current user's own chat messages as either text or an image card, plus a
 * status slot showing a read mark or a send-failed control. setData is the entry point: it routes
 * text and image messages to setMessage or setImage, then chooses the status view. Views are
 * looked up by id on each call, and each setter sets visibility explicitly, so a reused view is
 * reset for the types it handles. setOnClickRetryDeleteListener must be called separately before
 * the failed-send control reacts to taps.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.enumeration.ImageScaleType
import com.kotlin.enumeration.MessageType
import com.kotlin.extension.parseImageSize
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Message
import com.kotlin.util.dpToPx
import decoration.SizeCalculator

class MessageMineView : RelativeLayout {

    /**
     * Text colours are resolved once on first use and cached; gray marks a message still being
     * sent, black a sent one.
     */
    private val blackColor by lazy { ContextCompat.getColor(context, R.color.black) }
    private val grayColor by lazy { ContextCompat.getColor(context, R.color.bbbbbb) }
    /**
     * Base image card height; images scale it by the size ratio, or use it unscaled when no usable
     * size is known.
     */
    private val imageHeight by lazy { dpToPx(150) }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.message_mine_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.message_mine_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.message_mine_view, this, true)
    }

    private fun setMessageVisibility(visibility: Int) = findViewById<TextView>(ViewIds.messageTxt).setVisibility(visibility)
    private fun setMessageTextColor(sending: Boolean) {
        findViewById<TextView>(ViewIds.messageTxt).setTextColor(if (sending) grayColor else blackColor)
    }

    private fun setImageLayoutVisibility(visibility: Int) = findViewById<CardView>(ViewIds.imageLayout).setVisibility(visibility)
    private fun setImageProgressVisibility(visibility: Int) = findViewById<ProgressBar>(ViewIds.imageProgressBar).setVisibility(visibility)

    private fun setReadMarkVisibility(visibility: Int) = findViewById<TextView>(ViewIds.readMark).setVisibility(visibility)
    private fun setSendFailVisibility(visibility: Int) = findViewById<LinearLayout>(ViewIds.sendFailLayout).setVisibility(visibility)

    /**
     * A null message leaves the view untouched. Types other than TEXT and IMAGE do not change the
     * content views, so they keep what the previous binding showed.
     */
    fun setData(data: Message?) {
        data?.apply {
            when(getTypeEnum()) {
                MessageType.TEXT ->  {
                    setMessage(message, isOnSending)
                }
                MessageType.IMAGE -> {
                    setImage(this, isOnSending)
                }
                else -> {
                }
            }
            when {
                isSendFailed -> {
                    setReadMarkVisibility(View.INVISIBLE)
                    setSendFailVisibility(View.VISIBLE)
                }
                isReadMarkVisible -> {
                    setReadMarkVisibility(View.VISIBLE)
                    setSendFailVisibility(View.GONE)
                }
                else -> {
                    setReadMarkVisibility(View.INVISIBLE)
                    setSendFailVisibility(View.GONE)
                }
            }
        }
    }

    fun setImage(data: Message, sending: Boolean) {
        setMessageVisibility(View.GONE)
        setImageLayoutVisibility(View.VISIBLE)
        // A size parsed from the remote URL is preferred; if there is no URL or it yields no size,
        // the size stored for the upload in progress is used.
        val size = data.imageUrl?.parseImageSize() ?: data.uploadingImageSize
        if (size != null && size.isOverZero()) {
            findViewById<CardView>(ViewIds.imageLayout).layoutParams = findViewById<CardView>(ViewIds.imageLayout).layoutParams?.apply {
                // For example, if calHeightWidthRatio returns 2.0 for this size, the card becomes
                // twice imageHeight tall.
                height = (imageHeight * SizeCalculator.getInstance().calHeightWidthRatio(size.height, size.width, 3.5f).toFloat()).toInt()
            }
        } else {
            findViewById<CardView>(ViewIds.imageLayout).layoutParams = findViewById<CardView>(ViewIds.imageLayout).layoutParams?.apply {
                height = imageHeight
            }
        }
        // The listener is replaced on each bind so it reads this message's URL; nothing opens
        // while there is no non-blank remote URL, such as during upload.
        findViewById<ImageView>(ViewIds.imageView).setOnClickListener {
            if(!data.imageUrl.isNullOrBlank()) {
               AppRouter.openPhotoViewerUrl(context,data.imageUrl)
            }
        }
        setImageLayoutVisibility(View.VISIBLE)
        // While sending, the local upload URI is shown with a progress spinner; afterwards the
        // medium-scaled remote URL loads, with the full URL as its thumbnail request.
        if(sending) {
            setImageProgressVisibility(View.VISIBLE)
            Glide.with(context).load(data.uploadingImageUri).into(findViewById<ImageView>(ViewIds.imageView))
        } else {
            setImageProgressVisibility(View.GONE)
            Glide.with(context)
                .load(ImageScaleType.medium.toScaledUrl(data.imageUrl))
                .thumbnail(Glide.with(context).load(data.imageUrl))
                .into(findViewById<ImageView>(ViewIds.imageView))
        }
        findViewById<ImageView>(ViewIds.imageView).adjustViewBounds = true
    }

    /**
     * Both content views are hidden first, so a null or blank text leaves the message area empty.
     */
    fun setMessage(msg: String?, sending: Boolean) {
        setMessageVisibility(View.GONE)
        setImageLayoutVisibility(View.GONE)
        if(!msg.isNullOrBlank()) {
            setMessageVisibility(View.VISIBLE)
            setMessageTextColor(sending)
            findViewById<TextView>(ViewIds.messageTxt).text = msg
        }
    }

    /**
     * Tapping the failed-send control opens a dialog whose positive button calls onClickRetry and
     * whose cancel button calls onClickDelete.
     */
    fun setOnClickRetryDeleteListener(onClickRetry: () -> Unit, onClickDelete: () -> Unit) {
        findViewById<LinearLayout>(ViewIds.sendFailLayout).setOnClickListener {
            SimpleMessageDialog(
                context,
                DialogSimpleWindow(
                    title = "전송하시겠습니까?",
                    description = "전송 실패한 쪽지를 재전송합니다.\n전송하시겠습니까?",
                    positiveTxt = "재전송",
                    positiveClickListener = { onClickRetry.invoke() },
                    cancelTxt = "삭제",
                    cancelClickListener = { onClickDelete.invoke() }
                )
            ).show()
        }
    }
}
