/*
 * Shows the detail of one notification fetched by id. The id comes from setNotificationId, the
 * arguments or the saved state. Saved state is read last in onCreate, so it wins. onCreateView
 * inflates the layout and starts the fetch on the io scheduler, with results on the main thread.
 * Success binds the fields into the view, a failed response shows its reason in a toast, and
 * errors are logged.
 */
package com.kotlin.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.fragment.BaseFragment
import com.valravo.sister.util.StringUtils2
import com.kotlin.http.ApiServices
import com.kotlin.model.ResponseModel
import com.kotlin.util.DeepLinkHandler
import com.makeramen.roundedimageview.RoundedImageView
import notification.model.NotificationItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotificationDetailFragment:BaseFragment() {

    /**
     * Must be set before state is saved, because onSaveInstanceState unwraps it with !!.
     */
    private var notificationId: Long? = null

    private val notiIdKey = "KEY_NOTI_ID"

    /**
     * Formats a timestamp as two-digit year, month and day separated by dots.
     */
    private val dateFormat = SimpleDateFormat("yy.MM.dd", Locale.KOREA)
    /**
     * 3,600,000 ms; threeDays is 259,200,000 ms, which still fits in an Int.
     */
    private val oneHour = 1000 * 60 * 60
    private val threeDays = oneHour * 24 * 3

    private fun handleNotificationResponse(result: ResponseModel<NotificationItem>?) {

        // The !! throws if the service emits a null result.
        if(result!!.isSucceeded)
        {
            val notification = result.data as NotificationItem
            bindNotification(notification)
        }
        else
        {
            DeepLinkHandler.showToast(result.reason)
        }


    }

    private fun handleError(throwable: Throwable) {
        DeepLinkHandler.logError(throwable)
    }


    /**
     * The whole binding is wrapped in a try, so a missing view or bad field is logged instead of
     * crashing.
     */
    private fun bindNotification(notification:NotificationItem) {

        try {
            requireView().findViewById<TextView>(ViewIds.title).text = notification.message
            requireView().findViewById<TextView>(ViewIds.who).text = notification.title


            // A blank icon with a known type gets a bundled drawable. Otherwise, including a blank
            // icon with no type, Glide loads iconImage as given.
            if (StringUtils2.isBlank(notification.iconImage) && notification.getType() != null) {
                val notiImage = requireView().findViewById<RoundedImageView>(ViewIds.noti_image)

                when (notification.getType()) {
                    NotificationItem.NotificationType2.COMMENT,
                    NotificationItem.NotificationType2.MENTION,
                    NotificationItem.NotificationType2.THUMBUP ->
                        notiImage.setImageResource(R.drawable.notification_icon_community)
                    NotificationItem.NotificationType2.HOSPITAL ->
                        notiImage.setImageResource(R.drawable.notification_icon_hospital)
                    else -> {
                        notiImage.setImageResource(R.drawable.ic_aos_108_logo)
                    }
                }
            } else {
                val notiImage = requireView().findViewById<ImageView>(ViewIds.noti_image)
                Glide.with(requireContext())
                    .load(notification.iconImage)
                    .into(notiImage)
            }

            // For example, an update 30 minutes old (1,800,000 ms) shows the moment-ago text, 2
            // hours (7,200,000 ms) goes to formatTimeAgo, and 4 days shows the date. Exactly three
            // days also goes to formatTimeAgo, and a future time gives a negative delta, which
            // counts as a moment ago.
            val now = System.currentTimeMillis()
            val delta = now - notification.updateTime
            if (delta > threeDays) {
                requireView().findViewById<TextView>(ViewIds.`when`)
                    .text = dateFormat.format(Date(notification.updateTime))
            } else if (delta < oneHour) {
                requireView().findViewById<TextView>(ViewIds.`when`)
                    .setText(R.string.a_moment_ago)
            } else {
                requireView().findViewById<TextView>(ViewIds.`when`)
                    .text = DeepLinkHandler.formatTimeAgo(
                    notification.updateTime,
                    oneHour
                )
            }

            // Web URLs in metadata become clickable spans; LinkMovementMethod is needed for taps
            // on them to open.
            val ss = SpannableString(notification.metadata)
            Linkify.addLinks(ss, Linkify.WEB_URLS)
            requireView().findViewById<TextView>(ViewIds.msg).setMovementMethod(LinkMovementMethod.getInstance())
            requireView().findViewById<TextView>(ViewIds.msg).text = ss

        } catch (e: Exception) {
            DeepLinkHandler.logError(e)
        }
    }

    private fun loadNotification() {

        // The id may still be null here if none was set.
        val ob = ApiServices.instance.oldUserService().getNotification(notificationId)

        ob
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ result:ResponseModel<NotificationItem> ->
                handleNotificationResponse(result)
            }, { throwable: Throwable ->
                handleError(throwable)
            })
    }

    /**
     * Can be called before the fragment is created; onCreate overwrites it when the arguments or
     * saved state hold the key.
     */
    fun setNotificationId(notificationId: Long?) {
        this.notificationId = notificationId
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null && requireArguments().containsKey(notiIdKey)) {
            notificationId = requireArguments().getLong(notiIdKey)
        }

        // Checked after the arguments so that a restored value takes precedence.
        if (savedInstanceState != null && savedInstanceState.containsKey(notiIdKey)) {
            notificationId = savedInstanceState.getLong(notiIdKey)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.fragment_notification_detail, null)

        // The fetch starts again every time the view is created.
        loadNotification()
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(notiIdKey, notificationId!!)
    }
}
