/*
 * Binds one row of the conversation list: the partner's image, title, last message and how long
 * ago it arrived, with the row background marking unread conversations.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.kotlin.bindViewView as bindView
import com.kotlin.enumeration.ImageScaleType
import com.kotlin.model.MessageUser
import com.kotlin.util.DateFormats
import de.hdodenhof.circleimageview.CircleImageView

class MessageUserView : RelativeLayout {

    private val rootView: ViewGroup by bindView(R.id.message_root)
    private val userImage: CircleImageView by bindView(R.id.user_image)
    private val userNickname: TextView by bindView(R.id.user_nickname)
    private val message: TextView by bindView(R.id.message)
    private val whenText: TextView by bindView(R.id.when_text)

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.message_user_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.message_user_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.message_user_view, this, true)
    }

    fun setData(rModel: MessageUser?) {
        rModel?.let {
            // Any non-zero unread count, including a negative one, gets the highlighted
            // background.
            if (it.unreadCnt != 0L) {
                rootView.setBackgroundResource(R.drawable.ripple_blush)
            } else {
                rootView.setBackgroundResource(R.drawable.ripple_white_gray)
            }
            Glide.with(context).load(ImageScaleType.medium.toScaledUrl(it.thumbnailImage))
                .thumbnail(Glide.with(context).load(it.thumbnailImage))
                .into(userImage)
            userNickname.text = it.title
            // Only an explicit false pushFlag shows the mute icon at the end of the name; null and
            // true show none, and passing 0 clears an icon left by an earlier binding.
            userNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (it.pushFlag == false) R.drawable.ic_message_mute_icon else 0, 0)
            message.text = it.lastMessage

            // A missing time shows an empty string rather than leaving older text in place.
            whenText.text = it.lastMessageTime?.let { time -> DateFormats.getTimeAgoText(time.toLong()) } ?: ""
        }
    }
}
