/*
 * Data-free header row of the chat list, with no fields.
 */
package com.kotlin.model.chatting

class ChattingHeader : ChattingModel
