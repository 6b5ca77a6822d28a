package com.valravo.sister.cell.component.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.resources2.StyleableRes
import app.resources2.ViewIds
import app.ui.widget.ScreenUtils
import com.valravo.sister.cell.element.button.CellButton

/**
 * Row of up to three design-system buttons sharing the width. A button shows when XML gives its
 * text (firstButtonText ...) or its visibility is set. Above the keyboard the row runs the full
 * width with square buttons. Each button sits in its own frame, a child of the row whose first
 * child is the button (the search sheets reach the first button so).
 */
class CellButtonStack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val sidePadding = ScreenUtils.dpIntToPx(context, 16)
    private val verticalPadding = ScreenUtils.dpIntToPx(context, 8)
    private val buttons = listOf(ViewIds.firstBtn, ViewIds.secondBtn, ViewIds.thirdBtn).map { id ->
        CellButton(context).apply {
            this.id = id
            // A third of a narrow screen: a long label wraps to a second line instead of being cut off.
            maxLines = 2
        }
    }
    private val frames = buttons.map { button ->
        FrameLayout(context).apply {
            visibility = View.GONE
            addView(button, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    val firstButtonVisibility: Int get() = frames[0].visibility
    val secondButtonVisibility: Int get() = frames[1].visibility
    val thirdButtonVisibility: Int get() = frames[2].visibility

    init {
        orientation = HORIZONTAL
        frames.forEachIndexed { index, frame ->
            addView(frame, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                if (index > 0) marginStart = verticalPadding
            })
        }
        val a = context.theme.obtainStyledAttributes(attrs, StyleableRes.CellButtonStack, defStyleAttr, 0)
        listOf(
            StyleableRes.CellButtonStack_firstButtonText,
            StyleableRes.CellButtonStack_secondButtonText,
            StyleableRes.CellButtonStack_thirdButtonText
        ).forEachIndexed { index, attr ->
            a.getString(attr)?.let { setButtonText(index, it) }
        }
        a.recycle()
        setAboveKeyboard(false)
    }

    /** Each button click is told with the button's index in the row (0 to 2). */
    fun setButtonItemClickListener(listener: (View, Int) -> Unit) {
        buttons.forEachIndexed { index, button ->
            button.setOnClickListener { listener(it, index) }
        }
    }

    fun setFirstButtonText(text: String?) = setButtonText(0, text)
    fun setSecondButtonText(text: String?) = setButtonText(1, text)
    fun setThirdButtonText(text: String?) = setButtonText(2, text)

    fun setFirstButtonVisibility(visibility: Int) { frames[0].visibility = visibility }
    fun setSecondButtonVisibility(visibility: Int) { frames[1].visibility = visibility }
    fun setThirdButtonVisibility(visibility: Int) { frames[2].visibility = visibility }

    fun setFirstButtonStyle(style: CellButton.ButtonStyle) { buttons[0].styleType = style }
    fun setSecondButtonStyle(style: CellButton.ButtonStyle) { buttons[1].styleType = style }
    fun setThirdButtonStyle(style: CellButton.ButtonStyle) { buttons[2].styleType = style }

    fun setButtonEnabled(enabled: Boolean) {
        buttons.forEach { it.setButtonEnabled(enabled) }
    }

    fun setAboveKeyboard(aboveKeyboard: Boolean) {
        if (aboveKeyboard) {
            setPadding(0, 0, 0, 0)
        } else {
            setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding)
        }
        buttons.forEach { it.squareButton = aboveKeyboard }
    }

    private fun setButtonText(index: Int, text: String?) {
        buttons[index].text = text
        frames[index].visibility = View.VISIBLE
    }
}
