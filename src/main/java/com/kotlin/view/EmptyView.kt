/*
 * A horizontal LinearLayout that holds one TextView built in code, showing an icon above a
 * message. The constructor styles it with 16sp black centered text, the Noto Sans regular font,
 * and padding and spacing converted from dp. dispatchDraw keeps that content centered in the part
 * of the view that is on screen, and the resource-based setup resolves its string and calls the
 * CharSequence overload.
 */
package com.kotlin.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valravo.sister.R
import com.kotlin.util.DeepLinkHandler

class EmptyView : LinearLayout {

    private val messageView: TextView = TextView(context)
    private val visibleRect = Rect()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        messageView.setTextColor(Color.BLACK)
        messageView.gravity = Gravity.CENTER_HORIZONTAL
        messageView.compoundDrawablePadding = DeepLinkHandler.dpToPx(13)
        messageView.setLineSpacing(DeepLinkHandler.dpToPxF(5), 1f)
        messageView.setPadding(DeepLinkHandler.dpToPx(20), messageView.paddingTop, DeepLinkHandler.dpToPx(20), messageView.paddingBottom)
        messageView.typeface = ResourcesCompat.getFont(
            context, R.font.notosans_regular_hestia
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Shift the content up by half of the clipped height so it stays centered in the visible area
        getGlobalVisibleRect(visibleRect)
        // offsetY is the height cut off from view. For example, a height of 800 with 500 px
        // visible gives 300, so the children draw 150 px higher.
        val offsetY = height - visibleRect.height()
        // When nothing is visible or nothing is clipped, drawing is not shifted. save and
        // restoreToCount keep the translation from affecting later drawing on the canvas.
        if (visibleRect.height() > 0 && offsetY > 0) {
            val saveCount = canvas.save()
            canvas.translate(0.0f, -offsetY / 2.0f)
            super.dispatchDraw(canvas)
            canvas.restoreToCount(saveCount)
        } else {
            super.dispatchDraw(canvas)
        }
    }

    fun setup(@DrawableRes icon: Int, @StringRes messageRes: Int) {

        setup(icon, context.getString(messageRes))
    }

    fun setup(@DrawableRes icon: Int, message: CharSequence) {
        // The icon goes in the top compound slot at its intrinsic size, so it sits above the text,
        // separated from it by the 13dp drawable padding.
        messageView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, icon), null, null)
        messageView.text = message
    }
}
