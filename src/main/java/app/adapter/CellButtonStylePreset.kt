/*
 * Defines a closed set of named button looks, each an object that is also a function from Context
 * to CellButtonStyle. Invoking a preset resolves its colour and dimension resources through
 * CellButtonStyle.Factory.create and passes the preset itself as style, which getTextAppearance
 * later matches on. Values a preset leaves out take create's defaults: a transparent border and
 * ripple, zero border width and a tiny corner radius.
 */
package app.adapter

import android.content.Context
import app.resources2.ColorRes2
import app.resources2.DimenRes2

/**
 * Documents pre-configured styles for a [CellButton] (i.e. presets). Custom styles can be created
 * directly using [CellButtonStyle.Factory.create] or [CellButtonStyle.Factory.withAttributes].
 */
sealed class CellButtonStylePreset: (Context) -> CellButtonStyle
{
    // region Standard Styles

    object PrimaryStyle: CellButtonStylePreset()
    {
        /**
         * Each invoke calls create again, so every call returns a new instance resolved against
         * the given context, with nothing cached.
         */
        override fun invoke(context: Context): CellButtonStyle
        {
            return CellButtonStyle.Factory.create(
                context = context,
                style = PrimaryStyle,
                backgroundColor = ColorRes2.cell_color_orange,
                textColor = ColorRes2.cell_color_white,
                disabledBackgroundColor = ColorRes2.cell_color_gray_200,
                disabledTextColor = ColorRes2.cell_color_gray_500,
                rippleColor = ColorRes2.cell_color_white_25_percent)
        }
    }

    object SecondaryStyle: CellButtonStylePreset()
    {
        override fun invoke(context: Context): CellButtonStyle
        {
            return CellButtonStyle.Factory.create(
                context = context,
                style = SecondaryStyle,
                backgroundColor = ColorRes2.cell_color_light_orange,
                textColor = ColorRes2.cell_color_orange,
                disabledBackgroundColor = ColorRes2.cell_color_gray_200,
                disabledTextColor = ColorRes2.cell_color_gray_500,
                rippleColor = ColorRes2.cell_color_orange_15_percent)
        }
    }

    // Its enabled background equals its disabled background, so enabling it only changes the text
    // colour and adds the ripple.
    object DisabledStyle: CellButtonStylePreset()
    {
        override fun invoke(context: Context): CellButtonStyle
        {
            return CellButtonStyle.Factory.create(
                context = context,
                style = DisabledStyle,
                backgroundColor = ColorRes2.cell_color_gray_200,
                textColor = ColorRes2.cell_color_black,
                disabledBackgroundColor = ColorRes2.cell_color_gray_200,
                disabledTextColor = ColorRes2.cell_color_gray_500,
                rippleColor = ColorRes2.cell_color_black_10_percent)
        }
    }

    // endregion

    // region Outline Styles

    object OutlineStyle: CellButtonStylePreset()
    {
        /**
         * This is the only preset with a border; since no rippleColor is given, its enabled ripple
         * is transparent.
         */
        override fun invoke(context: Context): CellButtonStyle
        {
            return CellButtonStyle.Factory.create(
                context = context,
                style = OutlineStyle,
                backgroundColor = ColorRes2.cell_color_white,
                textColor = ColorRes2.cell_color_black,
                borderColor = ColorRes2.cell_color_gray_400,
                disabledBackgroundColor = ColorRes2.cell_color_gray_200,
                disabledTextColor = ColorRes2.cell_color_gray_500,
                borderWidth = DimenRes2.one)
        }
    }

    // It uses the same colours as PrimaryStyle but square corners from DimenRes2.zero. Because
    // getTextAppearance names only PrimaryStyle and SecondaryStyle, an emphasized SMALL TextStyle2
    // gets the medium label instead of the bold one.
    object TextStyle2: CellButtonStylePreset()
    {
        override fun invoke(context: Context): CellButtonStyle
        {
            return CellButtonStyle.Factory.create(
                context = context,
                style = TextStyle2,
                backgroundColor = ColorRes2.cell_color_orange,
                textColor = ColorRes2.cell_color_white,
                disabledBackgroundColor = ColorRes2.cell_color_gray_200,
                disabledTextColor = ColorRes2.cell_color_gray_500,
                rippleColor = ColorRes2.cell_color_white_25_percent,
                cornerRadius = DimenRes2.zero)
        }
    }

    // endregion
}
