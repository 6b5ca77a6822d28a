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

// 하위 뷰가 layout 만 바꿔 재사용할 수 있도록 뷰를 생성하는 함수와 LayoutId 를 반환하는 함수를 분리함
// 부모 클래스의 역할을 하려면 반드시 Open 클래스여야 됨

internal open class CommentBlindViewOld @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Runs during construction, so an overriding getLayoutId runs before its subclass's own
        // initializers.
        setupView()
    }

    private fun setupView() {
        // Uses the same 16dp on all four sides as CommentBlindView.
        val padding = DeepLinkHandler.dpToPx(16)
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.ripple_white_gray)

        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
    }

    // 하위 클래스(CommentBlindChildViewOld)에서 재정의하여 다른 layout 을 사용함
    open fun getLayoutId(): Int {
        return R.layout.comment_blind_view
    }

    fun setData(comment: Comment?) {
        // A null comment leaves whatever text was set before.
        if (comment == null) return
        findViewById<TextView>(ViewIds.blindMent).text = comment.contents
    }
}
