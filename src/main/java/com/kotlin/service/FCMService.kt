/*
 * Receives Firebase Cloud Messaging messages and either records a config flag, passes them to
 * Braze, or turns them into analytics events and system notifications. handlePush reads the data
 * fields, saves the push log id, and sends chat deep links to showChatPush, silent pushes with
 * metadata to handleSilentPush, and the rest to handleNormalPush. Normal pushes end in
 * showNotification, whose notification opens PushLauncherActivity with the push attached. Chat and
 * message pushes are dropped while the app is in the foreground and that room is open. A new token
 * is sent to the backend and AppsFlyer, and the device is subscribed to a topic.
 */
package com.kotlin.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.analytics2.AnalyticsEvents
import app.analytics2.EventLogger
import app.analytics2.KakaoAdTracker2
import app.analytics5.AmplitudeLogger
import analytics.BrazeTracker
import com.appboy.AppboyFirebaseMessagingService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.GsonBuilder
import com.valravo.sister.R
import com.kotlin.activity.PushLauncherActivity
import com.kotlin.enumeration.NormalPushType
import com.kotlin.enumeration.NotificationType
import com.kotlin.enumeration.SilentPushType
import com.kotlin.facebook.FacebookTracker
import com.kotlin.firebase.ChattingListener
import com.kotlin.firebase.PushTokenRegistrar
import com.kotlin.model.MemberManager
import com.kotlin.model.NormalPush
import com.kotlin.model.PushConsultation
import com.kotlin.util.ActivityTracker
import com.kotlin.util.AppsFlyerTracker
import com.kotlin.util.FbMessageDatabase
import com.kotlin.util.PrefsStore
import logging.Logger2
import java.util.concurrent.TimeUnit

class FCMService : FirebaseMessagingService() {

    private val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
    /**
     * Deferred until first use, because a Service's context is not yet attached while its fields
     * are initialised.
     */
    private val notificationManagerLazy = lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun buildBigPictureStyle(content: String?, bitmap: Bitmap?): NotificationCompat.BigPictureStyle {
        return NotificationCompat.BigPictureStyle()
            .setSummaryText(content)
            .bigPicture(bitmap)
    }

    private fun buildBigTextStyle(title: String?, content: String?): NotificationCompat.BigTextStyle {
        return NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .bigText(content)
    }

    private fun buildDeepLink(remoteMessage: RemoteMessage): String {
        val action = remoteMessage.data["action"]
        return "hbeauty://$action"
    }

    private fun getBody(remoteMessage: RemoteMessage): String? {
        // The notification payload wins over the data payload; the result can be null, which
        // handleNormalPush treats as nothing to show.
        return remoteMessage.notification?.body ?: remoteMessage.data["body"]
    }

    private fun getNotificationManager(): NotificationManager {
        return notificationManagerLazy.value
    }

    private fun getTitle(remoteMessage: RemoteMessage): String {
        // Never null: falls back to a fixed app name.
        return remoteMessage.notification?.title ?: remoteMessage.data?.get("title") ?: "Sample App"
    }

    private fun isNotEmpty(value: String?): Boolean {
        return !value.isNullOrEmpty()
    }

    private fun isChatUrl(url: String): Boolean {
        // Must match the whole link, and neither segment may contain '/', '^' or '?', so a chat
        // link with a query string is not treated as chat.
        return Regex("hbeauty:///consultation/[^/^?]+/chat/[^/^?]+").matches(url)
    }

    /**
     * Blocks the calling thread for up to 30 seconds; any failure, timeout included, returns null
     * so the notification falls back to the text style.
     */
    private fun loadTitleImage(titleImageUrl: String?) = try {
        if (titleImageUrl.isNullOrBlank()) {
            null
        } else {
            Glide.with(this)
                .asBitmap()
                .load(titleImageUrl)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get(30, TimeUnit.SECONDS)
        }
    } catch (e: Exception) {
        null
    }

    private fun refreshMemberIfNeeded() {
        // Refreshes only when a user is logged in and the app is in the foreground.
        if (MemberManager.safeGetUser() != null && ActivityTracker.foreground) {
            MemberManager.refreshMemberProperty()
        }
    }

    private fun saveLogId(logId: Long) {
        // Zero is what handlePush uses when the message has no pushLogId, so nothing is stored for
        // it.
        if (logId != 0L) {
            PrefsStore.putLong("PUSH_LOG_ID", logId)
            PrefsStore.putBoolean("PUSH_LOG_ID_CHECK", true)
        }
    }

    private fun handleBasePush(normalPush: NormalPush) {
        Logger2.log("set base push: $normalPush")
        showNotification(normalPush)
    }

    private fun handleConsultationPush(metadata: String) {
        // The parsed consultation is then reported to each analytics tracker in turn.
        val pushConsultation = gson.fromJson(metadata, PushConsultation::class.java)
        EventLogger.logConsultationPurchase(pushConsultation)
        FacebookTracker.logConsultation(pushConsultation)
        BrazeTracker.logCompleteConsultation(pushConsultation.brazeService.toBrazeConsultation())
        BrazeTracker.logPurchase(pushConsultation.brazeService.toEventProperties())
        AnalyticsEvents.logEcommercePurchase(pushConsultation)
        AmplitudeLogger.trackCompleteRemoteConsultation(pushConsultation.amplitudeService.buildConsultationEventData())
        KakaoAdTracker2.trackPurchase(pushConsultation)
    }

    private fun handleMessagePush(normalPush: NormalPush) {
        // For a message link the room id is the second path segment.
        val roomId = normalPush.uri!!.pathSegments[1]
        // Equivalent to "not foreground, or a different room is open": the notification is dropped
        // only when that room is already showing.
        if ((ActivityTracker.foreground && FbMessageDatabase.cachedRoomId != roomId) || !ActivityTracker.foreground) {
            // Message notifications all share one notification id
            showNotification(normalPush.copy(pushLogId = 12L))
        }
    }

    private fun handleNormalPush(
        uri: Uri,
        title: String?,
        titleImage: String?,
        body: String?,
        type: NotificationType,
        pushLogId: Long,
        pushType: String?,
        eventId: String?
    ) {
        // Pushes with a null or empty body show nothing.
        if (isNotEmpty(body)) {
            NormalPush(uri, title, titleImage, body!!, type, pushLogId, pushType, eventId)
                .also { normalPush ->
                    Logger2.log("set normal push: $normalPush")
                    // Link types other than BASE and MESSAGE are logged and ignored.
                    when (NormalPushType.getType(uri)) {
                        NormalPushType.BASE -> handleBasePush(normalPush)
                        NormalPushType.MESSAGE -> handleMessagePush(normalPush)
                        else -> Unit
                    }
                }
        }
    }

    private fun handlePush(remoteMessage: RemoteMessage) {
        val deepLink = buildDeepLink(remoteMessage)
        val title = getTitle(remoteMessage)
        val body = getBody(remoteMessage)
        val titleImage = remoteMessage.data["titleImage"]
        val type = NotificationType.valueOfOrNormal(remoteMessage.data["pushType"])
        // A missing id becomes 0; a non-numeric one throws NumberFormatException from toLong.
        val pushLogId = remoteMessage.data["pushLogId"]?.toLong() ?: 0
        val metadata = remoteMessage.data["metadata"]

        val uri = Uri.parse(deepLink)
        val pushType = remoteMessage.data["pushType"]
        val eventId = remoteMessage.data["eventId"]

        Logger2.log("firebase message($pushLogId): ${remoteMessage.data}")

        // Saved before routing, so silent and suppressed pushes still record their id.
        saveLogId(pushLogId)

        // Chat links are checked before pushType and always shown under the CHATTING type.
        if (isChatUrl(deepLink)) {
            showChatPush(uri, title, titleImage, body, NotificationType.CHATTING, pushLogId)
        } else {
            when (type) {
                // A silent push without metadata is dropped.
                NotificationType.SILENT -> if (metadata != null) {
                    handleSilentPush(deepLink, metadata)
                }
                else -> handleNormalPush(uri, title, titleImage, body, type, pushLogId, pushType, eventId)
            }
        }
    }

    private fun handleSilentPush(deepLink: String, metadata: String) {
        Logger2.log("set silent push: $deepLink, $metadata")
        // Only the consultation deep link is acted on; other silent links are just logged.
        when (deepLink) {
            SilentPushType.CONSULTATION.deepLink -> handleConsultationPush(metadata)
        }
    }

    private fun showChatPush(
        uri: Uri,
        title: String?,
        titleImage: String?,
        content: String?,
        type: NotificationType,
        pushLogId: Long
    ) {
        val uriRoomId = uri.pathSegments[3]
        val chatRoomId = ChattingListener.getCurrentRoomId()

        // Same suppression as handleMessagePush, but compared against the room ChattingListener
        // reports as open.
        if ((ActivityTracker.foreground && chatRoomId != uriRoomId) || !ActivityTracker.foreground) {
            handleNormalPush(uri, title, titleImage, content, type, pushLogId, null, null)
        }
    }

    private fun showNotification(normalPush: NormalPush) {
        // NEW_TASK is needed to start an activity from a service; CLEAR_TASK replaces any task
        // already running.
        val intent = Intent(this, PushLauncherActivity::class.java).apply {
            putExtra("normalPush", normalPush)
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // The push's log id is the request code, so each notification keeps its own PendingIntent
        // and opens its own push.
        val pendingIntent = PendingIntent.getActivity(this, normalPush.pushLogId.toInt(), intent, PendingIntent
            .FLAG_UPDATE_CURRENT)
        // Loaded synchronously here, so a slow image delays the notification.
        val bitmap = loadTitleImage(normalPush.titleImage)

        Logger2.log("show notification: $normalPush")

        // The channel comes from the push type, and grouping by the type name bundles
        // notifications of the same type.
        val notificationBuilder = NotificationCompat.Builder(this, normalPush.notificationType
            .channelId)
            .setSmallIcon(R.drawable.gu_aos_push_symbol)
            .setContentTitle(normalPush.title)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setContentText(normalPush.body)
            .setVibrate(longArrayOf(100, 100, 100))
            .setColor(ContextCompat.getColor(this, R.color.confident_orange))
            .setGroup(normalPush.notificationType.name)
            .addAction(0, getString(R.string.go_to_see), pendingIntent)

        // With an image the body becomes the picture's summary; otherwise title and body are shown
        // as expanded text.
        if (bitmap != null) {
            notificationBuilder.setStyle(buildBigPictureStyle(normalPush.body, bitmap))
        } else {
            notificationBuilder.setStyle(buildBigTextStyle(normalPush.title, normalPush.body))
        }

        // The id is pushLogId cut to an Int, so a push with the same id replaces the last one;
        // e.g. every push without a log id uses 0.
        getNotificationManager().notify(normalPush.pushLogId.toInt(), notificationBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Order matters: the config flag is checked first, then Braze claims its own messages by
        // returning true, and only the rest reach handlePush.
        when {
            remoteMessage.data.containsKey("CONFIG_STATE") -> {
                PrefsStore.putBoolean("CONFIG_STALE", true)
            }
            AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage) -> Unit
            else -> handlePush(remoteMessage)
        }

        // Runs after every message, including config and Braze ones.
        refreshMemberIfNeeded()
    }

    override fun onNewToken(token: String) {
        Logger2.log("refresh token")
        PushTokenRegistrar.sendPushToken(token)
        AppsFlyerTracker.updateUninstallToken(this, token)
        FirebaseMessaging.getInstance().subscribeToTopic("PUSH_REMOTE_CONFIG_FORCE_REFRESH");
    }

    companion object {

    }
}
