/*
 * Shows a sender avatar next to a one-line message preview inside a ConstraintLayout. Each of the
 * three constructors inflates the same layout attached to this view, so the avatar and text views
 * can be found by id once construction ends. setData changes nothing when the message text is
 * null, which leaves any earlier avatar and text on screen. Otherwise it hands the image to Glide
 * and writes the combined name and message text.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.Image
import de.hdodenhof.circleimageview.CircleImageView

@StabilityInferred(parameters = 0)
class NewMessageFloatingButton : ConstraintLayout {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.new_message_floating_button, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.new_message_floating_button, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.new_message_floating_button, this, true)
    }

    fun setData(sendName: String?, senderImage: String?, messageText: String?) {
        if (null != messageText) {
            // Image wraps the possibly null senderImage string, and loadUserImage then loads its
            // middleImgUrl.
            loadUserImage(Image(senderImage))
            setMessageText(sendName, messageText)
        }
    }

    /**
     * For name "Amy" and text "hi" the label reads "Amy: hi". A null or empty name gives just
     * "hi".
     */
    private fun setMessageText(sendName: String?, messageText: String?) {
        StringBuilder().apply {
            // Sender name (optional)
            if (!sendName.isNullOrEmpty()) {
                append("$sendName: ")
            }

            // Message text
            append(messageText)
        }.let { messageText ->
            findViewById<TextView>(ViewIds.messageTxt).text = messageText
        }
    }

    private fun loadUserImage(userImage: Image) {
        Glide.with(context)
            .load(userImage.middleImgUrl)
            .into(findViewById<CircleImageView>(ViewIds.userImg))
    }
}
