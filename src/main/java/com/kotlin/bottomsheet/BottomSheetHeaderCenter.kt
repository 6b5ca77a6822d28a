/*
 * Bottom-sheet header that inflates its own layout into itself and gives full width and wrapped
 * height. Setters fill in the emoji, the content text and the close action, and each looks up its
 * child view by id on every call.
 */
package com.kotlin.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds

/*
아래 구조의 헤더가 필요한 경우 사용
상단 이모지
컨텐츠 텍스트
닫기 버튼
 */
class BottomSheetHeaderCenter(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    init {
        // With attachToRoot set to true the inflated views become children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_header_center, this, true)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    fun setCloseBtnClickListener(click: () -> Unit) {
        // Each call replaces the previous close listener, because a view keeps only one click
        // listener.
        findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
            runClickAction(click, it)
        }
    }

    private fun runClickAction(click: () -> Unit, view: View) {
        click()
    }

    fun setContent(content: String) {
        findViewById<TextView>(ViewIds.contentTxt).setText(content)
    }

    fun setEmoji(drawable: Int) {
        // The argument is a drawable resource id, not a Drawable.
        findViewById<ImageView>(ViewIds.emojiImg).setImageResource(drawable)
    }
}
