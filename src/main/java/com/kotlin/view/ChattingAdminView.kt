/*
 * Renders an admin chat row that shows only the message text of a Chatting, spanning the full
 * width of its parent and wrapping its height.
 */
package com.kotlin.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.chatting.Chatting

class ChattingAdminView(context: Context) : ConstraintLayout(context) {
    
    /**
     * A null message sets null text, which the TextView shows as empty.
     */
    private fun setMessage(message: String?) {
        findViewById<TextView>(ViewIds.messageTxt).text = message
    }
    
    fun setData(chatting: Chatting) {
        setMessage(chatting.message)
    }
    
    init {
        LayoutInflater.from(context).inflate(R.layout.chatting_admin, this, true)
        
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams = lp
    }
}
