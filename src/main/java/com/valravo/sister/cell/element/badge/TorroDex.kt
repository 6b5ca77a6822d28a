/*
 * Reads the badge look from XML, with the gray style as the fallback. applyStyle rebuilds the
 * background, text appearance, text colour and padding whenever the colour, appearance type or
 * clickability changes. Each lift of a finger is checked against the start and end icon areas
 * before the normal TextView handling runs.
 */
package com.valravo.sister.cell.element.badge

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import app.cell.rx.isPointInside
import app.resources2.StyleableRes
import torrodex.TorroDexStyle
import torrodex.TorroDexStyles

/**
 * Design-system badge: a one-line label on a rounded background whose colours follow the badge
 * colour and whose padding and text follow the appearance type. A tap on its start or end icon is
 * told to the drawable click listener.
 */
class TorroDex @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class BadgeColor(val style: TorroDexStyles) {
        GRAY(TorroDexStyles.Default),
        ORANGE(TorroDexStyles.Orange)
    }

    enum class AppearanceType {
        MEDIUM,
        SMALL
    }

    private var style: TorroDexStyle
    private var badgeClickable = true
    private var drawableClickListener: BadgeSideListener? = null

    var appearanceType: AppearanceType = AppearanceType.MEDIUM
        set(value) {
            field = value
            applyStyle()
        }

    init {
        val a = context.theme.obtainStyledAttributes(attrs, StyleableRes.TorroDex, defStyleAttr, 0)
        // style must be set before applyStyle runs below, because every part of the look comes
        // from it.
        style = TorroDexStyle.Factory.createFromArray(context, a, BadgeColor.GRAY.style(context))
        a.recycle()

        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER
        includeFontPadding = false
        applyStyle()
    }

    fun setStyleType(styleType: BadgeColor) {
        style = styleType.style(context)
        applyStyle()
    }

    fun setBadgeClickable(clickable: Boolean) {
        badgeClickable = clickable
        isClickable = clickable
        applyStyle()
    }

    fun setDrawableClickListener(listener: BadgeSideListener?) {
        drawableClickListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = drawableClickListener
        // Only the lift of a finger is tested, and only while a drawable listener is set.
        // Returning true skips the TextView handling, so a tap on an icon does not also count as a
        // click on the badge.
        if (listener != null && event.action == MotionEvent.ACTION_UP) {
            val (start, _, end, _) = compoundDrawablesRelative
            val x = event.x.toInt()
            val y = event.y.toInt()
            // The start area runs from x 0 to paddingStart plus the icon width; with 12px of
            // padding and a 16px icon, that is 0 to 28.
            if (start != null &&
                Rect(0, 0, paddingStart + start.bounds.width(), height).isPointInside(x, y, compoundDrawablePadding, 0)) {
                listener.onSideChanged(BadgeSideListener.BadgeSide.START)
                return true
            }
            // The end area ends at the right edge and begins before the end padding, the icon and
            // the drawable padding: a width of 100, padding of 12, an icon of 16 and a gap of 4
            // give 68 to 100.
            if (end != null &&
                Rect(width - paddingEnd - end.bounds.width() - compoundDrawablePadding, 0, width, height).isPointInside(x, y, 0, 0)) {
                listener.onSideChanged(BadgeSideListener.BadgeSide.END)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun applyStyle() {
        // The icon form of the background is asked for only when a compound drawable is set and
        // the badge is clickable.
        val hasIcon = compoundDrawablesRelative.any { it != null } && badgeClickable
        background = style.getDrawable(isEnabled, hasIcon, appearanceType)
        setTextAppearance(style.getTextAppearance(appearanceType))
        setTextColor(style.pickTextColor(isEnabled))
        val horizontal = style.getHorizontalPadding(appearanceType)
        val vertical = style.getVerticalPadding(appearanceType)
        setPaddingRelative(horizontal, vertical, horizontal, vertical)
    }
}
