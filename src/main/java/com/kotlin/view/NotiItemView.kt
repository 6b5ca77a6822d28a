/*
 * Draws one notification row from the item passed to setData: its time, a read or unread
 * background, title and message, and an icon. A click sends a request for that notification on an
 * IO thread and handles the reply on the main thread, where the server's flag sets the background.
 * Navigation to a notification screen or a deep link starts at once, without waiting for that
 * reply. Binding, clicks and the async reply all share the one notification field. The reply
 * compares against that field by identity, since the view may be bound to another item before the
 * reply arrives.
 */
package com.kotlin.view

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.DataSetter
import com.kotlin.http.ApiServices
import com.kotlin.model.MemberManager
import com.kotlin.model.ResponseModel
import com.kotlin.util.DeepLinkHandler
import com.makeramen.roundedimageview.RoundedImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import notification.model.NotificationItem
import notification.model.NotificationItem.NotificationType2 as NotificationType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@StabilityInferred(parameters = 0)
class NotiItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), DataSetter<NotificationItem>, View.OnClickListener {

    /**
     * Set only by setData. While it is null, updateView draws nothing.
     */
    private var notification: NotificationItem? = null
    /**
     * 60*60*72*1000 = 259,200,000 ms, which fits in an Int and is compared against a Long
     * difference.
     */
    private val THREE_DAYS_MILLIS = 60 * 60 * 72 * 1000
    private val ONE_HOUR_MILLIS = 60 * 60 * 1000
    /**
     * Prints a two-digit year, month and day separated by dots.
     */
    private val SIMPLE_DATE_FORMAT = SimpleDateFormat("yy.MM.dd", Locale.KOREA)

    init {
        LayoutInflater.from(context).inflate(R.layout.noti_item_view, this, true)
        val profileIcon = findViewById<RoundedImageView>(ViewIds.profileIcon)
        profileIcon.scaleType = ImageView.ScaleType.CENTER_CROP
        // The whole row is the click target, and onClick only navigates when the clicked view is
        // this one.
        setOnClickListener(this)
    }

    private fun updateView() {
        notification?.let { notification ->
            val currentTimeMillis = System.currentTimeMillis()
            // An item updated two hours ago gives 7,200,000 ms, which lies between the two limits,
            // so the relative branch is taken.
            val diffMillis = currentTimeMillis - notification.updateTime

            // Over 72 hours shows the absolute yy.MM.dd date. Under one hour, including update
            // times in the future (negative diff), shows "a moment ago". Anything in between is
            // formatted as time ago.
            if (diffMillis > THREE_DAYS_MILLIS) {
                findViewById<TextView>(ViewIds.`when`).text = SIMPLE_DATE_FORMAT.format(Date(notification.updateTime))
            } else if (diffMillis < ONE_HOUR_MILLIS) {
                findViewById<TextView>(ViewIds.`when`).setText(R.string.a_moment_ago)
            } else {
                findViewById<TextView>(ViewIds.`when`).text = DeepLinkHandler.formatTimeAgo(notification.updateTime, ONE_HOUR_MILLIS)
            }

            // This is the same pair of drawables that handleReadResponse applies after a click:
            // ripple_white_gray for read, ripple_blush for unread.
            if (notification.isClicked) {
                findViewById<RelativeLayout>(ViewIds.rlNoti).setBackgroundResource(R.drawable.ripple_white_gray)
            } else {
                findViewById<RelativeLayout>(ViewIds.rlNoti).setBackgroundResource(R.drawable.ripple_blush)
            }

            // With no title, the message moves into the title slot and the subtitle is hidden.
            // With a title, the subtitle is made visible again, because an earlier setData on this
            // view may have hidden it.
            if (TextUtils.isEmpty(notification.title)) {
                findViewById<TextView>(ViewIds.title).text = notification.message
                findViewById<TextView>(ViewIds.subtitle).visibility = View.GONE
            } else {
                findViewById<TextView>(ViewIds.title).text = notification.title
                findViewById<TextView>(ViewIds.subtitle).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.subtitle).text = notification.message
            }

            // Without an icon image, typed notifications show a built-in icon
            if (notification.iconImage.isNullOrBlank() && notification.getType() != null) {
                // The type was already checked for null, so else covers every other type value.
                when (notification.getType()) {
                    NotificationType.HOSPITAL ->
                        findViewById<RoundedImageView>(ViewIds.profileIcon).setImageResource(R.drawable.ic_aos_108_hospital)
                    NotificationType.MENTION,
                    NotificationType.THUMBUP,
                    NotificationType.COMMENT ->
                        findViewById<RoundedImageView>(ViewIds.profileIcon).setImageResource(R.drawable.ic_noti_my_icon)
                    else ->
                        findViewById<RoundedImageView>(ViewIds.profileIcon).setImageResource(R.drawable.ic_aos_108_logo)
                }
            } else {
                // Reached for any non-blank iconImage, and also for a blank one whose type is
                // null; in that case the blank value goes to Glide as is.
                Glide.with(context).load(notification.iconImage).into(findViewById<RoundedImageView>(ViewIds.profileIcon))
            }
        }
    }

    override fun onClick(v: View) {
            // Captures the item at click time so the reply handler can tell whether the view has
            // been rebound in the meantime.
            val clicked = notification!!
            ApiServices.instance.oldUserService().getNotification(clicked.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { responseModel -> handleReadResponse(responseModel, clicked) },
                    { error -> handleError(error) }
                )

            if (v == this) {
                notification?.let {
                    if (it.getType() != null) {
                        // CUSTOM items open the notification screen by id and ignore uri. Other
                        // typed items and untyped items open uri only when it is non-null.
                        if (it.getType() == NotificationType.CUSTOM) {
                            AppRouter.openNotificationFragment(context, it.id)
                        } else if (it.uri != null) {
                            DeepLinkHandler.openUriLink(v.context, Uri.parse(it.uri))
                        }
                    } else if (it.uri != null) {
                        DeepLinkHandler.openUriLink(v.context, Uri.parse(it.uri))
                    }
                }
            }
        }

    /**
     * The server's isClicked decides the background. Failed responses leave it unchanged. Once the
     * view is bound to another notification, only the clicked item's flag is updated.
     */
    private fun handleReadResponse(responseModel: ResponseModel<NotificationItem>, clicked: NotificationItem) {
        if (responseModel.isSucceeded) {
            val isClicked = responseModel.data!!.isClicked
            if (isClicked) {
                if (notification === clicked) {
                    findViewById<RelativeLayout>(ViewIds.rlNoti).setBackgroundResource(R.drawable.ripple_white_gray)
                }
                // The shared model flag is flipped only once, and only while MemberManager.user is
                // non-null. A later updateView of that item then draws the read background.
                if (!clicked.isClicked && MemberManager.user != null) {
                    clicked.isClicked = true
                }
            } else if (notification === clicked) {
                findViewById<RelativeLayout>(ViewIds.rlNoti).setBackgroundResource(R.drawable.ripple_blush)
            }
        }
    }

    private fun handleError(error: Throwable) {
        // Errors are only logged, so the background keeps whatever updateView last drew.
        DeepLinkHandler.logError(error)
    }

  /**
   * A null argument clears the field, but updateView then leaves the previous content on screen.
   */
  override fun setData(data: NotificationItem?) {
        this.notification = data
        updateView()
    }
}
