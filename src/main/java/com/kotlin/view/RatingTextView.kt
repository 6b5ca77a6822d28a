/*
 * Shows either a small new badge or a formatted rating with a score icon, then sets the view's
 * transparency from the rating-show flag. setData picks one of the two looks and then sets alpha.
 * Each look resets the background, padding, text, size, color and icon, so switching between them
 * on a reused view leaves nothing behind from the other.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.valravo.sister.R
import com.kotlin.extension.formatRating
import com.kotlin.util.AppUtil


class RatingTextView : TextView {

    /**
     * LazyThreadSafetyMode.NONE skips locking. Each value is converted from dp to pixels on first
     * read.
     */
    private val horizontalPadding: Int by lazy(LazyThreadSafetyMode.NONE) { AppUtil.dpToPx(5) }
    private val verticalPadding: Int by lazy(LazyThreadSafetyMode.NONE) { AppUtil.dpToPx(1) }
    private val iconPadding: Int by lazy(LazyThreadSafetyMode.NONE) { AppUtil.dpToPx(3) }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The init block runs for all three constructors, so every instance starts with the score
     * icon, vertical centering and the font.
     */
    init {
        setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_action_score_small_14,
            0,
            0,
            0
        )
        compoundDrawablePadding = iconPadding
        gravity = Gravity.CENTER_VERTICAL
        typeface = ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
    }

    // 알파만 설정하면 된다.
    private fun setEnabled(alarm: Boolean?, isNew: Boolean) {
        // A null flag makes the view invisible unless the item is new. true makes it fully opaque
        // and false half transparent; for example, setData(4.5f, false, false) shows the rating at
        // 0.5 alpha.
        alpha = when (alarm) {
            null -> if (isNew) 1f else 0f
            true -> 1f
            false -> 0.5f
        }
    }

    private fun showNewBadge() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.lemonade))
        setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
        text = (context.getString(R.string.newnew))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        setTextColor(ContextCompat.getColor(context, R.color.confident_orange))
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun showRatingText(rating: Float) {
        setBackgroundResource(R.color.transparent)
        setPadding(0, 0, 0, 0)
        text = (formatRating(rating))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        setTextColor(ContextCompat.getColor(context, R.color.charcoal))
        setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_action_score_small_14,
            0,
            0,
            0
        )
    }

    fun setData(rating: Float, ratingShow: Boolean?, isNew: Boolean) {

        // Only a null flag on a new item shows the badge. A new item whose flag is true or false
        // still shows its rating.
        if (ratingShow == null && isNew) {
            showNewBadge()
        } else {
            showRatingText(rating)
        }

        setEnabled(ratingShow, isNew)
    }
}
