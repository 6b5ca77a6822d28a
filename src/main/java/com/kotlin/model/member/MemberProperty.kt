/*
 * Wraps a member's review, notification and consultation state, comparing the consultation time
 * against a stored preference and tracking a message count set separately after construction.
 */
package com.kotlin.model.member

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.AppReviewType
import com.kotlin.enumeration.PrefType
import com.kotlin.util.PrefsStore
import logging.Logger2
import org.joda.time.DateTime

data class MemberProperty(
    @Expose private val induceReview: Boolean?,
    @Expose private val notificationCount: Int,
    @Expose private val recentConsultation: Long
) {
    /**
     * Not a constructor field, so it stays 0 until setMessageCnt runs and is ignored by data-class
     * equals and copy.
     */
    private var messageCnt: Int = 0

    val appReviewType: AppReviewType?
        get() = if (induceReview == true) AppReviewType.CAN_REVIEW else null

    fun hasNewConsultation(): Boolean {
        val savedTime = PrefsStore.getLongByType(PrefType.RECENT_CONSULTATION_TYPE, 0L)
        Logger2.log("saved time: ${DateTime(savedTime)}")
        return recentConsultation > savedTime
    }

    fun hasNewMessage(): Boolean = messageCnt > 0

    fun hasNewNotification(): Boolean = notificationCount > 0

    fun setMessageCnt(messageCnt: Int) {
        this.messageCnt = messageCnt
    }
}
