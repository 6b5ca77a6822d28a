package colors

import android.content.Context
import androidx.core.content.ContextCompat
import app.resources2.ColorRes2
import app.resources2.DrawableIds

/**
 * Each provider is a function of Context, so every call builds a new CellColorStyle for that context.
 */
sealed class CellColorProvider : (Context) -> CellColorStyle {

    object Default : CellColorProvider() {
        override fun invoke(context: Context): CellColorStyle = CellColorStyle(
            ContextCompat.getColorStateList(context, ColorRes2.selector_text_box)!!,
            ContextCompat.getColorStateList(context, ColorRes2.selector_text_box_hint)!!,
            ContextCompat.getDrawable(context, DrawableIds.selector_text_box)
        )
    }
}
