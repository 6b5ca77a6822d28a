/*
 * Subclass of CommentBlindViewOld that only swaps the inflated layout for
 * comment_blind_child_view; padding, background and setData come from the parent.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import com.valravo.sister.R

// 자식 댓글용 layout 을 사용하는 가리기 뷰
internal class CommentBlindChildViewOld @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CommentBlindViewOld(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int {
        return R.layout.comment_blind_child_view
    }
}
