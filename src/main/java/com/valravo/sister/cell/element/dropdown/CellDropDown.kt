/*
 * Builds a single-line, clickable drop-down label whose padding, minimum height, end arrow and
 * text appearance all follow one CellSize value. The size is read once from the CellElementBasic
 * styleable in the constructor, and applyCellSize turns it into view settings. setCellSize changes
 * it later by rerunning the same path.
 */
package com.valravo.sister.cell.element.dropdown

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import model.CellSize
import app.resources2.ColorRes2
import app.resources2.DrawableIds
import app.resources2.StyleRes2
import app.resources2.StyleableRes
import app.ui.widget.ScreenUtils

class CellDropDown @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Kept so setCellSize can replace it and applyCellSize can read it. When the cellSize
     * attribute is absent, CellSize.fromValue receives 0.
     */
    private var cellSize: CellSize

    init {
        val a = context.theme.obtainStyledAttributes(attrs, StyleableRes.CellElementBasic, defStyleAttr, 0)
        cellSize = CellSize.fromValue(a.getInt(StyleableRes.CellElementBasic_cellSize, 0))

        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        // Removes any state-driven animator a theme may attach, so pressing changes only the
        // drawables and colors.
        stateListAnimator = null
        isClickable = true
        isFocusable = true

        isAllCaps = false
        gravity = Gravity.CENTER
        // Sets a 4dp gap between the text and the arrow drawable that applyCellSize places.
        compoundDrawablePadding = ScreenUtils.dpIntToPx(context, 4)

        setBackgroundResource(DrawableIds.cell_drop_down_bg)

        // Runs before a.recycle(), but it reads only cellSize, which has already been copied out
        // of the typed array.
        applyCellSize()

        a.recycle()
    }

    /**
     * Each branch must assign all four locals, so a new CellSize value needs its own branch here.
     * The local minHeight shadows the TextView property, so setMinHeight receives the per-size
     * value. For example, Small gives 12dp side padding and a 32dp minimum height.
     */
    private fun applyCellSize() {
        val hp: Int
        val minHeight: Int
        val arrowDrawable: Int
        val textAppearance: Int

        when(cellSize) {
            CellSize.Large -> {
                hp = ScreenUtils.dpIntToPx(context, 16)
                minHeight = ScreenUtils.dpIntToPx(context, 52)
                arrowDrawable = DrawableIds.selector_cell_drop_down_arrow_large
                textAppearance = StyleRes2.CellTitle3Tertiary16BoldBlack
            }
            CellSize.Medium -> {
                hp = ScreenUtils.dpIntToPx(context, 16)
                minHeight = ScreenUtils.dpIntToPx(context, 36)
                arrowDrawable = DrawableIds.selector_cell_drop_down_arrow_medium
                textAppearance = StyleRes2.CellTitle4Quaternary14BoldBlack
            }
            CellSize.Small -> {
                hp = ScreenUtils.dpIntToPx(context, 12)
                minHeight = ScreenUtils.dpIntToPx(context, 32)
                arrowDrawable = DrawableIds.selector_cell_drop_down_arrow_small
                textAppearance = StyleRes2.CellCaption1Primary12MediumGray800
            }
        }

        setPadding(hp, 0, hp, 0)
        setMinHeight(minHeight)
        // Puts the arrow in the right slot at its intrinsic size. It is a selector drawable, so it
        // can follow the view's state.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowDrawable, 0)
        setTextAppearance(textAppearance)
        // Set after setTextAppearance, which can replace the text color, so that the state
        // selector wins.
        setTextColor(ContextCompat.getColorStateList(context, ColorRes2.selector_cell_element_basic_text_color))
    }

    fun setCellSize(cellSize: CellSize) {
        this.cellSize = cellSize
        applyCellSize()
        // Padding and minimum height change the measured size, so a new layout pass is needed.
        requestLayout()
    }
}
