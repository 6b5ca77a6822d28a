/*
 * Styles an EditText as a tap-to-open dropdown field: one line, 50 dp tall, with a down arrow at
 * the end and a selector background. It is clickable but not focusable and shows no cursor, so a
 * tap reaches click listeners without opening the keyboard.
 */
package com.kotlin.view.component.selectset

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.valravo.sister.R
import com.valravo.sister.R.styleable as Styleables
import com.kotlin.extension.getStringRes
import com.kotlin.util.ScreenUtil

@StabilityInferred(parameters = 0)
class SelectDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var hint: String? = null

    /**
     * Attributes are read before styling so that applyStyle can use the hint from XML.
     */
    init {
        // Load attributes
        readAttributes(context, attrs)

        applyStyle()
    }

    private fun applyStyle() {
        setHeight(ScreenUtil.dpToPx(50))

        isClickable = true
        isFocusable = false
        isCursorVisible = false

        setMaxLines(1)
        gravity = Gravity.CENTER_VERTICAL

        TextViewCompat.setTextAppearance(this, R.style.T03Body14RegularLeftCharcoal)

        // Falls back to a default string resource when no hint attribute is given.
        setHint(hint ?: getStringRes(R.string.please_input))
        setPadding(ScreenUtil.dpToPx(16), 0, ScreenUtil.dpToPx(16), 0)
        setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_down), null)
        setBackgroundResource(R.drawable.selector_select_default_view)
    }

    private fun readAttributes(context: Context?, set: AttributeSet?) {
        if (context != null && set != null) {
            // control attributes
            context.obtainStyledAttributes(
                set,
                Styleables.SelectDropdownView
            ).apply {
                // Index 0 is the first attribute of the styleable; getString returns null when it
                // is absent.
                hint = getString(0)

                recycle()
            }
        }
    }
}
