/*
 * A text view that works as a selectable, drop-down styled toggle, whose size and icon tinting
 * come from XML attributes or setters. Each click flips the selected state and reports the new
 * value to one listener, and data binding routes binding:onSelectionChanged to that setter.
 * cellSize and tintEnabled hold the current choices, and their setters store the value, then
 * reapply padding, minimum height and text appearance, or the icon tint.
 */
package com.valravo.sister.cell.element.togglebutton

import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import app.resources2.ColorRes2
import app.resources2.DrawableIds
import app.resources2.StyleRes2
import app.resources2.StyleableRes
import app.ui.widget.ScreenUtils
import model.CellSize
import app.cell.SelectionListener

@BindingMethods(
    value = [
        BindingMethod(
            method = "setOnSelectionChangedListener",
            attribute = "binding:onSelectionChanged",
            type = CellToggleButton::class
        )
    ]
)
class CellToggleButton : AppCompatTextView {

    @JvmOverloads
    constructor(
        context: Context,
        attributes: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attributes, defStyleAttr) {
        val ta = context.theme.obtainStyledAttributes(
            attributes,
            StyleableRes.CellToggleButton,
            defStyleAttr,
            0
        )
        ta.run {
            // The hasValue checks mean a missing attribute keeps the field default (Small, tinted)
            // instead of the getInt or getBoolean fallback.
            if (hasValue(StyleableRes.CellToggleButton_cellToggleButtonSize)) {
                val inputCellSize = getInt(
                    StyleableRes.CellToggleButton_cellToggleButtonSize,
                    0
                )
                setCellSize(CellSize.fromValue(inputCellSize))
            }
            if (hasValue(StyleableRes.CellToggleButton_cellToggleButtonTintEnabled)) {
                setTintEnabled(
                    getBoolean(
                        StyleableRes.CellToggleButton_cellToggleButtonTintEnabled,
                        true,
                    )
                )
            }
        }

        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        // A null state list animator stops state-driven animations, such as press elevation, that
        // the theme might add.
        stateListAnimator = null
        isClickable = true
        isFocusable = true
        isAllCaps = false
        gravity = Gravity.CENTER
        compoundDrawablePadding = ScreenUtils.dpIntToPx(context, 4)

        setBackgroundResource(DrawableIds.cell_drop_down_bg)

        // This runs after any attribute setters, so sizing is applied a second time when a size
        // was given. It is also applied when no size was given, so the Small defaults still take
        // effect.
        applyTextStyle()
        ta.recycle()
    }

    /**
     * These initializers run right after super and before the constructor body, so the defaults
     * are already set when the attributes are read.
     */
    private var cellSize: CellSize = CellSize.Small
    private var tintEnabled = true

    private fun applyTextStyle() {
        applySizing()

        // applySizing runs first, so this selector replaces any text color that the text
        // appearance set.
        setTextColor(
            ContextCompat.getColorStateList(context, ColorRes2.selector_cell_element_basic_text_color)
        )

        applyIconTint()
    }

    private fun applyIconTint() {
        if (tintEnabled) {
            TextViewCompat.setCompoundDrawableTintList(
                this,
                ContextCompat.getColorStateList(
                    context,
                    ColorRes2.selector_cell_element_basic_icon_tint,
                )
            )
            TextViewCompat.setCompoundDrawableTintMode(this, PorterDuff.Mode.SRC_IN)
        }
    }

    fun setCellSize(value: CellSize) {
        cellSize = value
        applySizing()
    }

    fun setOnSelectionChangedListener(selectionChangedListener: SelectionListener) {
        // This replaces any earlier click listener. On a click, an unselected view becomes
        // selected and the listener receives true.
        setOnClickListener {
            isSelected = !isSelected
            selectionChangedListener.onSelectionChanged(isSelected)
        }
    }

    fun setTintEnabled(value: Boolean) {
        tintEnabled = value
        applyIconTint()
    }

    /**
     * Although they are named Dp, paddingDp and minHeightDp hold values already converted to
     * pixels. For example, Medium gives 16 dp of side padding and a 36 dp minimum height.
     */
    private fun applySizing() {
        val paddingDp: Int
        val minHeightDp: Int
        val textAppearance: Int
        when (cellSize) {
            CellSize.Large -> {
                paddingDp = ScreenUtils.dpIntToPx(context, 16)
                minHeightDp = ScreenUtils.dpIntToPx(context, 52)
                textAppearance = StyleRes2.CellTitle3Tertiary16BoldBlack
            }
            CellSize.Medium -> {
                paddingDp = ScreenUtils.dpIntToPx(context, 16)
                minHeightDp = ScreenUtils.dpIntToPx(context, 36)
                textAppearance = StyleRes2.CellTitle4Quaternary14BoldBlack
            }
            CellSize.Small -> {
                paddingDp = ScreenUtils.dpIntToPx(context, 12)
                minHeightDp = ScreenUtils.dpIntToPx(context, 32)
                textAppearance = StyleRes2.CellCaption1Primary12MediumGray800
            }
        }

        // Vertical padding is zero, so the minimum height and the text decide the view's height.
        setPadding(paddingDp, 0, paddingDp, 0)
        setMinHeight(minHeightDp)
        setTextAppearance(textAppearance)
    }
}
