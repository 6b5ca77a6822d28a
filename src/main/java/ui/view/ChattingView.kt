package ui.view

import com.kotlin.enumeration.LanguageType
import com.kotlin.model.chatting.Chatting

/**
 * getChattingAt looks items up by list position, while removeChatting goes by UUID, so the two
 * keys are not interchangeable.
 */
interface ChattingView {

    fun resetTranslationStatus(messageId: String)

    fun markSendFailed(item: Chatting)

    fun replaceChattingByUuid(item: Chatting)

    fun getChattingAt(position: Int): Chatting?

    fun removeChattingAt(position: Int)

    fun removeChatting(item: Chatting)

    fun addHeader()

    fun setLanguage(item: LanguageType)

    fun updateReadMark(readTime: Long)

    fun prependChatting(item: Chatting)

    fun appendChatting(item: Chatting)

    fun notifyDataSetChanged()
}
