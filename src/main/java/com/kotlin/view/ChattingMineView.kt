/*
 * Renders one of the current user's own chat messages, as either text or an image, together with
 * its send time, read mark and send-failure state. setData first sets the status views from the
 * Chatting flags and then chooses showText or showImage by message type. Each of those hides the
 * other content view before showing its own. While a message is sending, text is shown in grey and
 * images show a progress bar. Long-pressing the text copies it to the clipboard.
 */
package com.kotlin.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.enumeration.MessageType
import com.kotlin.model.Image
import com.kotlin.model.chatting.Chatting
import com.kotlin.util.ClipboardHelper
import com.kotlin.util.CopyType
import com.kotlin.util.DateFormats
import java.util.Date

class ChattingMineView(context: Context) : ConstraintLayout(context) {
    
    /**
     * These function objects are handed to lazy, so each color is read from resources once, on
     * first use.
     */
    private class BlackColorProvider(private val context: Context): () -> Int {
        override fun invoke(): Int = ContextCompat.getColor(context, R.color.black)
    }
    private class GrayColorProvider(private val context: Context): () -> Int {
        override fun invoke(): Int = ContextCompat.getColor(context, R.color.bbbbbb)
    }
    private val blackColor: Int by lazy(BlackColorProvider(context))
    private val grayColor: Int by lazy(GrayColorProvider(context))
    
    private fun setCreateTime(createTime: Long) {
        findViewById<TextView>(ViewIds.timeTxt).text = DateFormats.getHourMinuteFormat().format(Date(createTime))
    }
    
    private fun setTimeVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<TextView>(ViewIds.timeTxt).visibility = visibility
    }
    
    /**
     * Returning false reports the long click as not consumed, so the TextView's own long-press
     * handling can still run after the copy.
     */
    private fun onMessageLongClick(v: View): Boolean {
        (v as TextView).text.toString().run {
            ClipboardHelper.copyToClipboard(CopyType.TEXT, this)
        }
        return false
    }

    /**
     * A local path, when present, is used instead of the remote original URL, so the image shows
     * from the device; tapping the image opens that same path in the photo viewer.
     */
    private fun showImage(image: Image, isOnSending: Boolean) {
        setMessageVisibility(View.GONE)
        
        setImageLayoutVisibility(View.VISIBLE)
        val path = when (image.hasPath()) {
            true -> image.path
            else -> image.originImageUrl
        }
        Glide.with(context).load(path).into(findViewById<ImageView>(ViewIds.imageView))
        
        setProgressVisibility(if (isOnSending) View.VISIBLE else View.GONE)
        
        findViewById<CardView>(ViewIds.imageLayout).setOnClickListener {
            AppRouter.openPhotoViewerUrl(context, path)
        }
    }
    
    private fun setProgressVisibility(visibility: Int) {
        findViewById<ProgressBar>(ViewIds.imageProgressBar).visibility = visibility
    }
    
    private fun setImageLayoutVisibility(visibility: Int) {
        findViewById<CardView>(ViewIds.imageLayout).visibility = visibility
    }
    
    private fun showText(message: String?, isOnSending: Boolean) {
        setMessageVisibility(View.GONE)
        setImageLayoutVisibility(View.GONE)
        
        // Null or blank text leaves both the text and the image hidden, so the bubble shows no
        // content.
        if (null == message || message.isBlank()) return
        
        setMessageVisibility(View.VISIBLE)
        setTextColorByState(isOnSending)
        findViewById<TextView>(ViewIds.messageTxt).text = message
    }
    
    private fun setTextColorByState(isOnSending: Boolean) {
        // Grey while the message is being sent, black once it is not.
        findViewById<TextView>(ViewIds.messageTxt).setTextColor(if (isOnSending) grayColor else blackColor)
    }
    
    private fun setMessageVisibility(visibility: Int) {
        findViewById<TextView>(ViewIds.messageTxt).visibility = visibility
    }
    
    private fun setReadMarkVisible(visible: Boolean) {
        findViewById<ImageView>(ViewIds.readMark).visibility = if (visible) View.VISIBLE else View.GONE
    }
    
    private fun setSendFailVisible(visible: Boolean) {
        findViewById<LinearLayout>(ViewIds.sendFailLayout).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setData(chatting: Chatting) {
        // The time shows only for a settled message. For example, showChatTime true with
        // isOnSending true hides it, and it shows once both the sending and failed flags are
        // false. The time text is still set either way.
        setTimeVisible(chatting.showChatTime && !chatting.isOnSending && !chatting.isSendFailed)
        setCreateTime(chatting.createTime)
        setReadMarkVisible(chatting.showReadMark)
        setSendFailVisible(chatting.isSendFailed)
        
        when(chatting.type) {
            MessageType.TEXT -> showText(chatting.message, chatting.isOnSending)
            MessageType.IMAGE -> showImage(chatting.getImage(), chatting.isOnSending)
            else -> {}
        }
    }
    
    init {
        LayoutInflater.from(context).inflate(R.layout.chatting_mine, this, true)
        
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams = lp
        
        findViewById<TextView>(ViewIds.messageTxt).setOnLongClickListener { onMessageLongClick(it) }
    }
    
}
