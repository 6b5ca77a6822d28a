package app.ui.widget

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * 커스텀 `Drawable` 을 생성하기위한 Factory
 */
object DrawableFactory {

    /**
     * 새로운 `RippleDrawable` 객체를 생성한다.
     *
     * @param backgroundNormal
     * @param backgroundPressed
     * @param color
     */
    fun createRippleDrawable(backgroundNormal: Drawable, backgroundPressed: Drawable, @ColorInt color: Int): RippleDrawable {
        // The color tints the ripple, and the pressed background (the mask) limits where the ripple is drawn.
        return RippleDrawable(ColorStateList.valueOf(color), backgroundNormal, backgroundPressed)
    }

    /**
     * 새로운 `GradientDrawable` 객체를 생성한다.
     *
     * @param color
     * @param strokeColor
     * @param strokeWidth
     * @param cornerRadius
     */
    fun createGradientDrawable(
        @ColorInt color: Int,
        @ColorInt strokeColor: Int,
        @Px strokeWidth: Int,
        cornerRadius: Float
    ): Drawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(color)
        gradientDrawable.setStroke(strokeWidth, strokeColor)
        // The same radius, in pixels, applies to all four corners.
        gradientDrawable.cornerRadius = cornerRadius

        return gradientDrawable
    }

    /**
     * 새로운 `GradientDrawable` 객체를 생성한다.
     *
     * @param color
     * @param strokeColor
     * @param strokeWidth
     * @param radius
     */
    fun createRoundedDrawable(
        @ColorInt color: Int,
        @ColorInt strokeColor: Int = 0,
        @Px strokeWidth: Int = 0,
        @Px radius: Int = 0
    ): Drawable {
        // With the defaults, strokeColor 0 is fully transparent and radius 0 gives square corners,
        // so only the fill shows.
        return createGradientDrawable(color, strokeColor, strokeWidth, radius.toFloat());
    }
}
