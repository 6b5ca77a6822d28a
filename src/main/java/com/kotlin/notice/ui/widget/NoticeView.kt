/*
 * Shows a notice as one styled line: its title followed by its creation date in smaller grey text.
 * The layout is inflated into this view once, and each setData call replaces the title text.
 */
package com.kotlin.notice.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.DataSetter
import com.valravo.sister.view.pressable.DefaultTextView
import com.kotlin.notice.data.model.response.Notice
import com.kotlin.util.DateFormats
import com.kotlin.util.DeepLinkHandler

import java.util.Date

class NoticeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<Notice> {


    init {
        LayoutInflater.from(context).inflate(R.layout.notice_view, this, true)
    }

    override fun setData(data: Notice) {
        try {
            val text = SpannableStringBuilder(data.title ?: "")
            text.append(" ")
            // Marks where the date begins so the spans cover only the date; for the title "Sale"
            // the date starts at index 5.
            val len = text.length
            val date = DateFormats.getMonthDayFormat().format(Date(data.createTime))
            text.append(date)
            text.setSpan(ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.color_888888)),
                len, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The true flag means 10 is read as density-independent pixels.
            text.setSpan(AbsoluteSizeSpan(10, true), len, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            findViewById<DefaultTextView>(ViewIds.title).text = text
        } catch (e: Exception) {
            // A failure while formatting or binding is reported, not rethrown, and the earlier
            // text stays shown.
            DeepLinkHandler.report(e)
        }
    }
}
