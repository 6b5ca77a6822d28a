package colors

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import app.resources2.StyleableRes

/**
 * Text, hint and background colours of a design-system text box.
 */
class CellColorStyle(
    val textColor: ColorStateList,
    val hintColor: ColorStateList,
    val background: Drawable?
) {
    companion object {
        /**
         * Colours set in XML (android:textColor, android:textColorHint, android:background) win over
         * [style]. CellTextField and CellTextArea declare the same attributes, so one set of indices
         * reads both.
         */
        fun fromAttributes(context: Context, array: TypedArray, style: CellColorStyle): CellColorStyle =
            CellColorStyle(
                array.getColorStateList(StyleableRes.CellTextField_android_textColor) ?: style.textColor,
                array.getColorStateList(StyleableRes.CellTextField_android_textColorHint) ?: style.hintColor,
                array.getDrawable(StyleableRes.CellTextField_android_background) ?: style.background
            )
    }
}
