/*
 * Placeholder row for a blinded comment that fills the parent's width, wraps its height, has 16 dp
 * padding on each side and a ripple background. It shows the comment's contents in the inflated
 * blindMent text.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.Comment
import com.kotlin.util.DeepLinkHandler

class CommentBlindView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setPadding(
                DeepLinkHandler.dpToPx(16),
                DeepLinkHandler.dpToPx(16),
                DeepLinkHandler.dpToPx(16),
                DeepLinkHandler.dpToPx(16)
        )
        setBackgroundResource(R.drawable.ripple_white_gray)

        // Inflating last with attachToRoot true places the layout's views inside this padded
        // container, and setData's findViewById relies on that.
        LayoutInflater.from(context).inflate(R.layout.comment_blind_view, this, true)
    }

    fun setData(comment: Comment?) {
        // A null comment returns early and leaves whatever text was shown before.
        if (comment == null) return
        findViewById<TextView>(ViewIds.blindMent).text = comment.contents
    }
}
