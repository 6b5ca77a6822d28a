/*
 * Renders a message received from another user: an optional avatar, then either the text or an
 * image card sized from dimensions parsed from its URL. Child views are bound to layout ids as
 * properties, and setData does all binding in one pass. The image height is changed through a
 * ConstraintSet cloned from the root layout rather than by editing the card's layout params.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.kotlin.bindViewView as bindView
import com.kotlin.enumeration.ImageScaleType
import com.kotlin.enumeration.MessageType
import com.kotlin.extension.hide
import com.kotlin.extension.parseImageSize
import com.kotlin.extension.show
import com.kotlin.model.Message
import com.kotlin.util.dpToPx
import decoration.SizeCalculator

class MessageRecipientView : RelativeLayout {

    private val rootLayout: ConstraintLayout by bindView(R.id.root_layout)
    private val userImage: ImageView by bindView(R.id.user_image)
    private val message: TextView by bindView(R.id.message)
    private val imageCardView: CardView by bindView(R.id.image_card_view)
    private val imageView: ImageView by bindView(R.id.image_view)
    /**
     * Base card height, scaled by the size ratio for images whose parsed size is above zero.
     */
    private val imageHeight by lazy { dpToPx(150) }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.message_recipient_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.message_recipient_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.message_recipient_view, this, true)
    }

    fun setData(data: Message?, icon: String?) {
        data?.apply {
            // When no avatar is shown the drawable is cleared, so a reused view does not keep the
            // previous sender's picture.
            if (isShowUserImage) {
                Glide.with(context).load(ImageScaleType.medium.toScaledUrl(icon))
                    .thumbnail(Glide.with(context).load(icon))
                    .into(userImage)
            } else {
                userImage.setImageDrawable(null)
            }
            // The label is needed because inside apply the bare name message resolves to the
            // Message's own text; the text is set for every type, even when it is then hidden.
            this@MessageRecipientView.message.text = message

            // Types other than TEXT and IMAGE change no visibility, so they keep what the previous
            // binding showed.
            when (getTypeEnum()) {
                MessageType.TEXT -> {
                    this@MessageRecipientView.message.show()
                    imageCardView.hide()
                }
                MessageType.IMAGE -> {
                    this@MessageRecipientView.message.hide()
                    val size = imageUrl?.parseImageSize()
                    // Clone, change only the card height, then apply back, so the root layout's
                    // other constraints are kept. A missing or non-positive size uses imageHeight
                    // unchanged.
                    if (size != null && size.isOverZero()) {
                        ConstraintSet().apply {
                            clone(rootLayout)
                            constrainHeight(R.id.image_card_view, (imageHeight * SizeCalculator.getInstance().calHeightWidthRatio(size.height, size.width, 3.5f).toFloat()).toInt())
                        }.applyTo(rootLayout)
                    } else {
                        ConstraintSet().apply {
                            clone(rootLayout)
                            constrainHeight(R.id.image_card_view, imageHeight)
                        }.applyTo(rootLayout)
                    }
                    // Tapping opens the photo viewer only when the URL is non-blank.
                    imageView.setOnClickListener {
                        if (!imageUrl.isNullOrBlank()) {
                            AppRouter.openPhotoViewerUrl(context, imageUrl)
                        }
                    }
                    imageCardView.show()
                    imageView.adjustViewBounds = true
                    Glide.with(context).load(ImageScaleType.medium.toScaledUrl(imageUrl)).thumbnail(Glide.with(context).load(imageUrl)).into(imageView)
                }
                else -> {}
            }
        }
    }
}
