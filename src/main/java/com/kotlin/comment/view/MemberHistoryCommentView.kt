/*
 * Custom view that shows one comment from a member's history. Construction inflates its layout
 * into itself, and setData fills the contents text and a relative time built from the comment's
 * creation time.
 */
package com.kotlin.comment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.util.DateFormats
import comment.Writing

class MemberHistoryCommentView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Runs after whichever constructor was used. Because the layout is attached to this view,
     * setData's findViewById lookups resolve against its children.
     */
    init {
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context)
            .inflate(R.layout.member_history_comment_view, this, true)
    }

    fun setData(data: Writing) {
        findViewById<TextView>(ViewIds.contentsTxt).text = data.contents
        // createTime is turned into relative "time ago" text rather than an absolute date.
        findViewById<TextView>(ViewIds.dateAndLikeTxt).text = DateFormats.getTimeAgoText(data.createTime)
    }
}
