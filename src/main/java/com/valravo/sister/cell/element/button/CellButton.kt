/*
 * Builds a CellButtonStyle from XML over the PRIMARY preset, and applyStyle turns it into the
 * background, label appearance, text colour and minimum size. Each setter for style type,
 * appearance type and squareness stores its value and reruns applyStyle. Setting a style type
 * swaps the whole style for that preset.
 */
package com.valravo.sister.cell.element.button

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import app.adapter.CellButtonStyle
import app.adapter.CellButtonStylePreset
import app.resources2.StyleableRes

/**
 * Design-system button: its background, label appearance, colours and minimum size follow the
 * style type and appearance type. Colours set in XML (cellButton* attributes) override the preset
 * until another style type is set.
 */
class CellButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    enum class ButtonStyle(val preset: CellButtonStylePreset) {
        PRIMARY(CellButtonStylePreset.PrimaryStyle),
        SECONDARY(CellButtonStylePreset.SecondaryStyle),
        TERTIARY(CellButtonStylePreset.OutlineStyle),
        ACTION(CellButtonStylePreset.DisabledStyle)
    }

    enum class AppearanceType {
        LARGE,
        MEDIUM,
        SMALL
    }

    private var style: CellButtonStyle

    var styleType: ButtonStyle = ButtonStyle.PRIMARY
        set(value) {
            field = value
            style = value.preset(context)
            applyStyle()
        }

    var appearanceType: AppearanceType = AppearanceType.LARGE
        set(value) {
            field = value
            applyStyle()
        }

    /** Square corners, e.g. for a button stack that runs the full width above the keyboard. */
    var squareButton: Boolean = false
        set(value) {
            field = value
            applyStyle()
        }

    init {
        val a = context.theme.obtainStyledAttributes(attrs, StyleableRes.CellButton, defStyleAttr, 0)
        style = CellButtonStyle.withAttributes(context, a, styleType.preset(context))
        a.recycle()

        isAllCaps = false
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER
        // Removing the state list animator drops the press elevation animation that the default
        // button style brings.
        stateListAnimator = null
        applyStyle()
    }

    /**
     * applyStyle picks the background and text colour from isEnabled, so going through this method
     * keeps the look in step with the enabled state.
     */
    fun setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
        applyStyle()
    }

    private fun applyStyle() {
        background = style.createBackground(isEnabled, squareButton)
        setTextAppearance(style.getTextAppearance(false, appearanceType))
        setTextColor(style.getTextColorFor(isEnabled))
        // TextView's minHeight and View's minimumHeight are separate floors, and so are the two
        // widths. All four are overwritten, so a floor left by the default button style cannot
        // keep the button larger than the style's size.
        minHeight = style.getHeight(appearanceType)
        minimumHeight = style.getHeight(appearanceType)
        minWidth = style.getWidth(appearanceType)
        minimumWidth = style.getWidth(appearanceType)
    }
}
