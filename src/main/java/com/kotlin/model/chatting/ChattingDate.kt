package com.kotlin.model.chatting

/**
 * The date line shown above the first message of a day.
 */
class ChattingDate(val dateTime: Long) : ChattingModel
