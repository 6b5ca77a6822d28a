/*
 * Data-free spacing row in the chat list.
 */
package com.kotlin.model.chatting

class ChattingBubbleSpace : ChattingModel
