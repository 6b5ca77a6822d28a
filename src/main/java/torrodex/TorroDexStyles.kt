/*
 * Offers three preset badge styles as sealed singletons. Each is called with a Context, as in
 * TorroDexStyles.Orange(context), and builds its style through TorroDexStyle.Factory.create. All
 * three share the same disabled colors and icon color, and leave border color and width at
 * create's defaults.
 */
package torrodex

import android.content.Context
import app.resources2.ColorRes2

/**
 * Each style is a function of Context, so every call builds a new TorroDexStyle for that context.
 */
sealed class TorroDexStyles : (Context) -> TorroDexStyle {

    /**
     * Uses cell_color_gray_200 for both the enabled and disabled backgrounds, so disabling only
     * changes the text color, from black to gray_500.
     */
    object Default : TorroDexStyles() {
        override fun invoke(context: Context): TorroDexStyle {
            return TorroDexStyle.Factory.create(
                    context,
                    backgroundColor = ColorRes2.cell_color_gray_200,
                    textColor = ColorRes2.cell_color_black,
                    disabledBackgroundColor = ColorRes2.cell_color_gray_200,
                    disabledTextColor = ColorRes2.cell_color_gray_500,
                    iconColor = ColorRes2.cell_color_black_15_percent
            )
        }
    }

    /**
     * Light orange fill with orange text while enabled; when disabled it looks the same as
     * Default.
     */
    object Orange : TorroDexStyles() {
        override fun invoke(context: Context): TorroDexStyle {
            return TorroDexStyle.Factory.create(
                    context,
                    backgroundColor = ColorRes2.cell_color_light_orange,
                    textColor = ColorRes2.cell_color_orange,
                    disabledBackgroundColor = ColorRes2.cell_color_gray_200,
                    disabledTextColor = ColorRes2.cell_color_gray_500,
                    iconColor = ColorRes2.cell_color_black_15_percent
            )
        }
    }

    /**
     * Light yellow fill with cell_color_latte text; its disabled state matches the other two
     * presets.
     */
    object Yellow : TorroDexStyles() {
        override fun invoke(context: Context): TorroDexStyle {
            return TorroDexStyle.Factory.create(
                    context,
                    backgroundColor = ColorRes2.cell_color_light_yellow,
                    textColor = ColorRes2.cell_color_latte,
                    disabledBackgroundColor = ColorRes2.cell_color_gray_200,
                    disabledTextColor = ColorRes2.cell_color_gray_500,
                    iconColor = ColorRes2.cell_color_black_15_percent
            )
        }
    }
}
