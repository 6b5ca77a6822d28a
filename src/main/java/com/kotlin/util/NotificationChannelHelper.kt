/*
 * Registers, removes and checks the app's notification channels on Android O and newer.
 * createChannels passes every NotificationType through createChannel and registers the whole list
 * in one call. deleteChannels removes every channel the manager reports. The channels share high
 * importance, a red light, a short vibration and private lock-screen visibility, and differ only
 * in id, resource label and description. isNotificationEnabled reads one channel's importance, or
 * the app-wide switch on older versions or when no channel id is given.
 */
package com.kotlin.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import com.valravo.sister.R
import com.kotlin.enumeration.NotificationType
import com.kotlin.model.Resource
import logging.Logger2

object NotificationChannelHelper {

    /**
     * JvmStatic lets Java callers invoke this on the object directly, without going through
     * INSTANCE.
     */
    @JvmStatic
    fun createChannels(context: Context) {
        // 채널 생성 (Android O 이상)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger2.log("create channel")
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // NORMAL and SILENT both yield a channel with id NORMAL, so the seven types produce
            // seven entries but only six distinct channel ids.
            val notificationChannels = NotificationType.values().map { createChannel(it) }
            // Registering an id that already exists updates only its name and description and
            // keeps the user's settings, so repeated calls do not reset those choices.
            notificationManager.createNotificationChannels(notificationChannels)
            Logger2.log("notification channel: ${notificationManager.notificationChannels}")
        }
    }

    @JvmStatic
    fun deleteChannels(context: Context) {
        // 채널 삭제 (Android O 이상)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger2.log("delete channel")
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Removes every channel the app currently has, including any not produced by
            // createChannel.
            notificationManager.notificationChannels
                .forEach { notificationChannel ->
                    notificationManager.deleteNotificationChannel(notificationChannel.id)
                }
            Logger2.log("notification channel: ${notificationManager.notificationChannels}")
        }
    }

    /**
     * NotificationChannel exists only from API 26, so callers must check the version first, as
     * createChannels does.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(type: NotificationType): NotificationChannel {
        return when (type) {
            // SILENT has no channel of its own and shares the NORMAL channel, including its high
            // importance and vibration.
            NotificationType.NORMAL, NotificationType.SILENT -> NotificationChannel(
                "NORMAL",
                Resource.getString(R.string.normal_notification),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                // The description is a fixed string shown in system settings, while the visible
                // name comes from string resources.
                description = "일반 필수알림"
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                // The pattern alternates off and on durations in milliseconds: wait 100, vibrate
                // 100, then wait 100.
                vibrationPattern = longArrayOf(100, 100, 100)
                // On a secure lock screen the notification appears with its content hidden.
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }
            NotificationType.NOTICE -> NotificationChannel(
                "NOTICE",
                Resource.getString(R.string.notice_notification),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "샘플앱에서 전하는 공지사항 알림"
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                vibrationPattern = longArrayOf(100, 100, 100)
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }
            NotificationType.AD -> NotificationChannel(
                "AD",
                Resource.getString(R.string.event_notification),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "샘플앱에서 진행하는 추천 이벤트 및 혜택 알람"
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                vibrationPattern = longArrayOf(100, 100, 100)
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }
            NotificationType.FROM_HSPT -> NotificationChannel(
                "FROM_HSPT",
                Resource.getString(R.string.consultation_notification),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "샘플앱에서 진행하신 상담에 대한 알람"
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                vibrationPattern = longArrayOf(100, 100, 100)
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }
            NotificationType.MESSAGE -> NotificationChannel(
                "MESSAGE",
                Resource.getString(R.string.message_notification),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "타 유저에게서 받은 쪽지 알람"
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                vibrationPattern = longArrayOf(100, 100, 100)
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }
            NotificationType.CHATTING -> NotificationChannel(
                "CHATTING",
                Resource.getString(R.string.chatting_consultation_notification),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "채팅 상담 알림"
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                vibrationPattern = longArrayOf(100, 100, 100)
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }
        }
    }

    fun isNotificationEnabled(context: Context, channelId: String?): Boolean {
        // A null or blank channel id, or a device below O, falls back to the app-wide switch and
        // ignores channels entirely.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !channelId.isNullOrBlank()) {
            // An id the manager does not know counts as IMPORTANCE_NONE and yields false; any
            // other importance, even low, yields true.
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            (manager.getNotificationChannel(channelId)?.importance ?: NotificationManager.IMPORTANCE_NONE) != NotificationManager.IMPORTANCE_NONE
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }
}
