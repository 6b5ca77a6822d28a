/*
 * Renders a full-width chat divider that shows the day of a ChattingDate, formatted with the
 * shared year-month-date format.
 */
package com.kotlin.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.chatting.ChattingDate
import com.kotlin.util.DateFormats
import java.util.Date

class ChattingDateView(context: Context) : ConstraintLayout(context) {
    
    fun setData(chattingDate: ChattingDate) {
        // dateTime is taken as epoch milliseconds, since that is what Date(Long) expects.
        val txt = DateFormats.getYearMonthDateFormat().format(Date(chattingDate.dateTime))
        findViewById<TextView>(ViewIds.timeTxt).text = txt
    }
    
    init {
        LayoutInflater.from(context).inflate(R.layout.chatting_date, this, true)
        
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams = lp
    }
}
