package com.kotlin.model.chatting

import com.kotlin.enumeration.ConsultationType
import com.kotlin.model.Image

/**
 * Holds a chat room's id, consultation type, event image and optional title.
 */
data class ChattingInfo(
    val id: Long,
    val consultationType: ConsultationType,
    val eventImage: Image,
    val title: String?
)
