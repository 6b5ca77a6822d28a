/*
 * Holds the resolved colours, border and corner sizes of one button look and turns them into what
 * a CellButton needs: a background drawable for the enabled or disabled state, a text colour, a
 * text appearance style, and a fixed height and width per appearance size. Instances are built
 * either by Factory.create, which resolves colour and dimension resource ids, or by
 * Factory.withAttributes, which copies an existing style and overrides some values from a
 * TypedArray. The preset kept in style passes through both factories unchanged and is read only by
 * getTextAppearance.
 */
package app.adapter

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
import com.valravo.sister.cell.element.button.CellButton

/**
 * Encapsulates a particular style configuration for a [CellButton].
 */
class CellButtonStyle(
    private val context: Context,
    private val style: CellButtonStylePreset,
    @ColorInt private val backgroundColor: Int,
    @ColorInt private val textColor: Int,
    @ColorInt private val borderColor: Int,
    @ColorInt private val disabledBackgroundColor: Int,
    @ColorInt private val disabledTextColor: Int,
    @ColorInt private val rippleColor: Int,
    @Px private val borderWidth: Int,
    @Px private val cornerRadius: Int
)
{
    /**
     * Heights and widths are computed once per instance from the context by ScreenUtils.dpIntToPx,
     * so getHeight and getWidth only pick among these six stored values.
     */
    private val smallHeight = ScreenUtils.dpIntToPx(context, 32)
    private val mediumHeight = ScreenUtils.dpIntToPx(context, 36)
    private val largeHeight = ScreenUtils.dpIntToPx(context, 52)

    private val smallWidth = ScreenUtils.dpIntToPx(context, 64)
    private val mediumWidth = ScreenUtils.dpIntToPx(context, 76)
    private val largeWidth = ScreenUtils.dpIntToPx(context, 148)

    // region Static Helper Functions

    companion object Factory
    {
        /**
         * Creates a new [CellButtonStyle] using the given style and colors.
         */
        fun create (
            context: Context,
            style: CellButtonStylePreset,
            @ColorRes backgroundColor: Int,
            @ColorRes textColor: Int,
            @ColorRes borderColor: Int = android.R.color.transparent,
            @ColorRes disabledBackgroundColor: Int,
            @ColorRes disabledTextColor: Int,
            @ColorRes rippleColor: Int = android.R.color.transparent,
            @DimenRes borderWidth: Int = DimenRes2.zero,
            @DimenRes cornerRadius: Int = DimenRes2.tiny
        ): CellButtonStyle
        {
            // Resource ids become concrete values here: colours through ContextCompat.getColor and
            // sizes through getDimensionPixelSize, which rounds to whole pixels; an id that does
            // not exist makes these calls throw Resources.NotFoundException.
            return CellButtonStyle(
                context = context,
                style = style,
                backgroundColor = ContextCompat.getColor(context, backgroundColor),
                textColor = ContextCompat.getColor(context, textColor),
                borderColor = ContextCompat.getColor(context, borderColor),
                disabledBackgroundColor = ContextCompat.getColor(context, disabledBackgroundColor),
                disabledTextColor = ContextCompat.getColor(context, disabledTextColor),
                rippleColor = ContextCompat.getColor(context, rippleColor),
                borderWidth = context.resources.getDimensionPixelSize(borderWidth),
                cornerRadius = context.resources.getDimensionPixelSize(cornerRadius)
            )
        }

        /**
         * Creates a new [CellButtonStyle] using attributes defined in a [TypedArray], with
         * an existing [CellButtonStyle] used as the fallback in case the requested attributes
         * do not exist.
         */
        fun withAttributes
        (
            context: Context,
            attributes: TypedArray?,
            originalStyle: CellButtonStyle
        ): CellButtonStyle
        {
            // Only the background, text, ripple and border colours and the border width can be
            // overridden; the preset, both disabled colours and the corner radius always come from
            // originalStyle.
            val style = originalStyle.style
            var backgroundColor = originalStyle.backgroundColor
            var textColor = originalStyle.textColor
            var rippleColor = originalStyle.rippleColor
            var borderColor = originalStyle.borderColor
            var borderWidth = originalStyle.borderWidth

            // A null array leaves every value as in originalStyle, so the result is an equal copy;
            // for each attribute, a missing entry makes getColor or getDimension return the
            // default passed in.
            if (attributes != null)
            {
                backgroundColor = attributes.getColor(
                    StyleableRes.CellButton_cellButtonBackgroundColor,
                    backgroundColor
                )
                textColor = attributes.getColor(
                    StyleableRes.CellButton_cellButtonTextColor,
                    textColor
                )
                rippleColor = attributes.getColor(
                    StyleableRes.CellButton_cellButtonRippleColor,
                    rippleColor
                )
                borderColor = attributes.getColor(
                    StyleableRes.CellButton_cellButtonBorderColor,
                    borderColor
                )
                // getDimension gives a float in pixels and toInt truncates it, so 1.5 px becomes 1
                // px and 0.9 px becomes 0.
                borderWidth = attributes.getDimension(
                    StyleableRes.CellButton_cellButtonBorderWidth,
                    borderWidth.toFloat()
                )
                    .toInt()
            }

            return CellButtonStyle(
                context = context,
                style = style,
                backgroundColor = backgroundColor,
                textColor = textColor,
                borderColor = borderColor,
                disabledBackgroundColor = originalStyle.disabledBackgroundColor,
                disabledTextColor = originalStyle.disabledTextColor,
                rippleColor = rippleColor,
                borderWidth = borderWidth,
                cornerRadius = originalStyle.cornerRadius
            )
        }
    }

    // endregion

    // region Drawables

    /**
     * Creates a [Drawable] that can be used as the style's background.
     */
    fun createBackground(enabled: Boolean, squareButton: Boolean): Drawable
    {
        val background: Drawable
        // squareButton forces a radius of 0 in both branches; otherwise the style's cornerRadius
        // applies, which for a style built with create's default is DimenRes2.tiny.
        val radius = if (squareButton) { 0 } else { cornerRadius }
        if (enabled)
        {
            // The enabled state wraps the normal rounded shape, with its border, in a ripple of
            // rippleColor, and passes a plain white shape of the same radius as the pressed
            // background; a preset that left the ripple at its transparent default, such as
            // OutlineStyle, gets a transparent ripple colour.
            background =
                DrawableFactory.createRippleDrawable(
                    color = rippleColor,
                    backgroundNormal = DrawableFactory.createRoundedDrawable(
                        color = backgroundColor,
                        strokeColor = borderColor,
                        strokeWidth = borderWidth,
                        radius = radius
                    ),
                    backgroundPressed = DrawableFactory.createRoundedDrawable(
                        color = Color.WHITE,
                        radius = radius
                    )
                )
        }
        else
        {
            // The disabled state has no ripple or pressed shape; it keeps the border colour and
            // width but swaps in disabledBackgroundColor.
            background =
                DrawableFactory.createRoundedDrawable(
                    color = disabledBackgroundColor,
                    strokeColor = borderColor,
                    strokeWidth = borderWidth,
                    radius = radius
                )
        }

        return background
    }

    // endregion

    // region Button Size

    /**
     * Gets the desired button height for the style and [CellButton.AppearanceType] combination.
     */
    fun getHeight(appearanceType: CellButton.AppearanceType): Int
    {
        // Sizes ignore the style, so every preset with the same AppearanceType gets the same
        // height; the when has no else branch, so a new AppearanceType value will not compile here
        // or in getWidth until a size is chosen for it.
        return when(appearanceType)
        {
            CellButton.AppearanceType.LARGE -> largeHeight
            CellButton.AppearanceType.MEDIUM -> mediumHeight
            CellButton.AppearanceType.SMALL -> smallHeight
        }
    }

    /**
     * Gets the desired button width for the style and [CellButton.AppearanceType] combination.
     */
    fun getWidth(appearanceType: CellButton.AppearanceType): Int
    {
        return when(appearanceType)
        {
            CellButton.AppearanceType.LARGE -> largeWidth
            CellButton.AppearanceType.MEDIUM -> mediumWidth
            CellButton.AppearanceType.SMALL -> smallWidth
        }
    }

    // endregion

    // region Appearance Properties

    /**
     * Gets the [StyleRes] that is used to configure the button's label text for a given
     * [CellButton.AppearanceType].
     */
    fun getTextAppearance(
        emphasized: Boolean,
        appearance: CellButton.AppearanceType
    ): Int
    {
        // Emphasis only matters for SMALL, since LARGE and MEDIUM return the same style in both
        // branches. For SMALL, an emphasized PrimaryStyle or SecondaryStyle gets the bold label,
        // while any other preset, for example OutlineStyle, gets the medium label just as when not
        // emphasized.
        return if (emphasized)
        {
            when(appearance)
            {
                CellButton.AppearanceType.LARGE -> StyleRes2.T02H216BoldCenterBlack
                CellButton.AppearanceType.MEDIUM -> StyleRes2.T03Body14BoldCenterBlack
                CellButton.AppearanceType.SMALL ->
                {
                    when (style)
                    {
                        // This matches the preset kept from construction, so a style made by
                        // withAttributes from a PrimaryStyle instance still takes the bold branch.
                        CellButtonStylePreset.PrimaryStyle, CellButtonStylePreset.SecondaryStyle -> StyleRes2.T04Label12BoldCenterBlack
                        else -> StyleRes2.T04Label12MediumCenterBlack
                    }
                }
            }
        }
        else
        {
            when(appearance)
            {
                CellButton.AppearanceType.LARGE -> StyleRes2.T02H216BoldCenterBlack
                CellButton.AppearanceType.MEDIUM -> StyleRes2.T03Body14BoldCenterBlack
                CellButton.AppearanceType.SMALL -> StyleRes2.T04Label12MediumCenterBlack
            }
        }
    }

    /**
     * Gets the text color that should be used in a given state.
     */
    fun getTextColorFor(enabled: Boolean) =
        if (enabled) textColor
        else disabledTextColor

    // endregion
}
