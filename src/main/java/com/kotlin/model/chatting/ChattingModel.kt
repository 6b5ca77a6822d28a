package com.kotlin.model.chatting

/**
 * A row of the chat list: a message, a date line, the header or a bubble space.
 */
interface ChattingModel
