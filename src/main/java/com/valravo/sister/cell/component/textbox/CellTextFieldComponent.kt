/*
 * Builds a vertical pair of a CellTextField and a hidden caption, and fills the field's hint and
 * input type from XML. The caption's visibility follows both the field's error flag and the
 * caption text. setState and setErrorText each recompute it from both, so they may be called in
 * either order.
 */
package com.valravo.sister.cell.component.textbox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources2.ColorRes2
import app.resources2.StyleRes2
import app.resources2.StyleableRes
import app.resources2.ViewIds
import app.ui.widget.ScreenUtils
import com.valravo.sister.cell.element.textbox.CellTextField

/**
 * A text field with an error line under it. In the ERROR state the field shows its error look and
 * the error text; CORRECT clears both.
 */
class CellTextFieldComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class InputState {
        ERROR,
        CORRECT
    }

    private val mainInput = CellTextField(context).apply { id = ViewIds.mainInput }
    private val errorText = TextView(context).apply {
        id = ViewIds.errorTxt
        setTextAppearance(StyleRes2.CellCaption1Primary12MediumGray800)
        setTextColor(ContextCompat.getColor(context, ColorRes2.cell_color_status_ban))
        visibility = View.GONE
    }

    /**
     * A field with no text yields an empty string, never null.
     */
    val enteredText: String get() = mainInput.text?.toString() ?: ""

    init {
        orientation = VERTICAL
        addView(mainInput, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = ScreenUtils.dpIntToPx(context, 4)
        })
        val a = context.theme.obtainStyledAttributes(attrs, StyleableRes.CellTextFieldComponent, defStyleAttr, 0)
        mainInput.hint = a.getString(StyleableRes.CellTextFieldComponent_android_hint)
        // The input type is set only when the XML gives one, so otherwise the field keeps its own
        // default.
        if (a.hasValue(StyleableRes.CellTextFieldComponent_android_inputType)) {
            mainInput.inputType = a.getInt(StyleableRes.CellTextFieldComponent_android_inputType, 0)
        }
        a.recycle()
    }

    fun setState(state: InputState) {
        mainInput.hasError = state == InputState.ERROR
        // The caption shows only in ERROR with non-empty text. For example, setErrorText("Too
        // short") while CORRECT keeps it hidden until setState(ERROR) is called.
        errorText.visibility = if (state == InputState.ERROR && !errorText.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun setErrorText(text: String?) {
        errorText.text = text
        errorText.visibility = if (mainInput.hasError && !text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun setText(text: String?) {
        mainInput.setText(text)
    }

    /**
     * LinearLayout does not pass its enabled state to its children, so the field is switched here
     * as well.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mainInput.isEnabled = enabled
    }
}
