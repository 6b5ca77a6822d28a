/*
 * Turns a set of resolved colors and a border width into badge drawables, paddings, text colors
 * and text appearances for the two TorroDex.AppearanceType sizes. The Factory either resolves
 * color and dimension resources through a Context, or copies an existing style and overrides four
 * values from a TypedArray. Callers then ask getDrawable, the padding getters, pickTextColor and
 * getTextAppearance for each state. None of these calls changes the style, so one instance can
 * serve any number of lookups.
 */
package torrodex

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import app.resources2.DimenRes2
import app.resources2.StyleRes2
import app.resources2.StyleableRes
import app.ui.widget.DrawableFactory
import app.ui.widget.ScreenUtils
import com.valravo.sister.cell.element.badge.TorroDex

/**
 * Colors arrive as already resolved ARGB ints and borderWidth in pixels; use the Factory to start
 * from resource ids instead.
 */
class TorroDexStyle
constructor(
        private val context: Context,
        @ColorInt private val backgroundColor: Int,
        @ColorInt private val textColor: Int,
        @ColorInt private val borderColor: Int,
        @ColorInt private val disabledBackgroundColor: Int,
        @ColorInt private val disabledTextColor: Int,
        @ColorInt private val iconColor: Int,
        @Px private val borderWidth: Int
) {

    init {
        ScreenUtils.dpIntToPx(context, 20)
    }
    // Paddings and icon sizes are converted from dp once, at construction, using this context.
    private val smallVerticalPadding = ScreenUtils.dpIntToPx(context, 4)
    private val smallHorizontalPadding = ScreenUtils.dpIntToPx(context, 6)
    init {
        ScreenUtils.dpIntToPx(context, 28)
    }
    private val mediumVerticalPadding = ScreenUtils.dpIntToPx(context, 6)
    private val mediumHorizontalPadding = ScreenUtils.dpIntToPx(context, 8)
    private val smallIconSize = ScreenUtils.dpIntToPx(context, 10)
    private val mediumIconSize = ScreenUtils.dpIntToPx(context, 14)

    // Enabled and disabled results differ only in fill color; border color, border width and the
    // icon-size value passed as the fourth argument stay the same.
    private fun createDrawable(enabled: Boolean, appearanceType: TorroDex.AppearanceType): Drawable {
        return if (enabled) {
            DrawableFactory.createRoundedDrawable(
                    backgroundColor, borderColor, borderWidth,
                    getIconSize(appearanceType)
            )
        } else {
            DrawableFactory.createRoundedDrawable(
                    disabledBackgroundColor, borderColor, borderWidth,
                    getIconSize(appearanceType)
            )
        }
    }

    // The when in getHorizontalPadding is exhaustive with MEDIUM and SMALL, so the else branch
    // here covers SMALL.
    private fun getIconSize(appearanceType: TorroDex.AppearanceType): Int {
        return when (appearanceType) {
            TorroDex.AppearanceType.MEDIUM -> mediumIconSize
            else -> smallIconSize
        }
    }

    // When enabled, wraps the same rounded drawable in a ripple with a white mask built from the
    // same icon size, plus iconColor. When disabled, returns the same plain drawable as
    // createDrawable, with no ripple.
    private fun createIconDrawable(enabled: Boolean, appearanceType: TorroDex.AppearanceType): Drawable {
        if (enabled) {
            val maskDrawable = DrawableFactory.createRoundedDrawable(Color.WHITE, radius = getIconSize(appearanceType))
            return DrawableFactory.createRippleDrawable(
                    DrawableFactory.createRoundedDrawable(
                            backgroundColor, borderColor, borderWidth, getIconSize(appearanceType)
                    ),
                    maskDrawable,
                    iconColor
            )
        } else {
            return DrawableFactory.createRoundedDrawable(
                    disabledBackgroundColor, borderColor, borderWidth,
                    getIconSize(appearanceType)
            )
        }
    }

    // hasIcon picks the ripple variant; for example, enabled with an icon and MEDIUM gives a
    // ripple around a backgroundColor drawable built with mediumIconSize.
    fun getDrawable(enabled: Boolean, hasIcon: Boolean, appearanceType: TorroDex.AppearanceType): Drawable {
        return if (hasIcon) {
            createIconDrawable(enabled, appearanceType)
        } else {
            createDrawable(enabled, appearanceType)
        }
    }

    fun getHorizontalPadding(appearanceType: TorroDex.AppearanceType): Int {
        return when (appearanceType) {
            TorroDex.AppearanceType.MEDIUM -> mediumHorizontalPadding
            TorroDex.AppearanceType.SMALL -> smallHorizontalPadding
        }
    }

    fun getVerticalPadding(appearanceType: TorroDex.AppearanceType): Int {
        return when (appearanceType) {
            TorroDex.AppearanceType.MEDIUM -> mediumVerticalPadding
            TorroDex.AppearanceType.SMALL -> smallVerticalPadding
        }
    }

    fun pickTextColor(enabled: Boolean): Int {
        return if (enabled) {
            textColor
        } else {
            disabledTextColor
        }
    }

    // Returns a style resource id, not a resolved style, for the caller to apply to its text.
    fun getTextAppearance(appearanceType: TorroDex.AppearanceType): Int {
        return when (appearanceType) {
            TorroDex.AppearanceType.MEDIUM -> StyleRes2.T04Label12MediumCenterBlack
            TorroDex.AppearanceType.SMALL -> StyleRes2.T05Tiny9MediumCenterBlack
        }
    }

    companion object Factory {

        /**
         * Takes resource ids and resolves them against context: colors through
         * ContextCompat.getColor and the border width through getDimensionPixelSize. Border and
         * icon colors default to android.R.color.transparent, so a style that omits them gets
         * transparent border and icon colors.
         */
        fun create(
                context: Context,
                @ColorRes backgroundColor: Int,
                @ColorRes textColor: Int,
                @ColorRes borderColor: Int = android.R.color.transparent,
                @ColorRes disabledBackgroundColor: Int,
                @ColorRes disabledTextColor: Int,
                @ColorRes iconColor: Int = android.R.color.transparent,
                @DimenRes borderWidth: Int = DimenRes2.zero
        ): TorroDexStyle {
            return TorroDexStyle(
                    context,
                    ContextCompat.getColor(context, backgroundColor),
                    ContextCompat.getColor(context, textColor),
                    ContextCompat.getColor(context, borderColor),
                    ContextCompat.getColor(context, disabledBackgroundColor),
                    ContextCompat.getColor(context, disabledTextColor),
                    ContextCompat.getColor(context, iconColor),
                    context.resources.getDimensionPixelSize(borderWidth)
            )
        }

        /**
         * Copies originalStyle and lets the array override only the background, text and border
         * colors and the border width. Disabled colors and iconColor always come from
         * originalStyle, and a null array gives the original values under the given context.
         */
        fun createFromArray(
                context: Context,
                array: TypedArray?,
                originalStyle: TorroDexStyle
        ): TorroDexStyle {
            var backgroundColor = originalStyle.backgroundColor
            var textColor = originalStyle.textColor
            var borderColor = originalStyle.borderColor
            var borderWidth = originalStyle.borderWidth

            array?.let {
                backgroundColor = it.getColor(StyleableRes.TorroDex_torroDexBackgroundColor,
                        backgroundColor)
                textColor = it.getColor(StyleableRes.TorroDex_torroDexTextColor, textColor)
                borderColor = it.getColor(StyleableRes.TorroDex_torroDexBorderColor,
                        borderColor)
                // getDimension returns a Float that toInt truncates, so 2.7 px becomes 2.
                borderWidth = it.getDimension(StyleableRes.TorroDex_torroDexBorderWidth,
                        borderWidth.toFloat()).toInt()
            }
            return TorroDexStyle(
                    context,
                    backgroundColor,
                    textColor,
                    borderColor,
                    originalStyle.disabledBackgroundColor,
                    originalStyle.disabledTextColor,
                    originalStyle.iconColor,
                    borderWidth
            )
        }
    }
}
