/*
 * Each entry carries a lambda that restyles a bottom button view. It sets a default
 * disabled-primary background, lets an optional caller drawable override it, then adjusts margins.
 * Callers pick the entry and invoke layoutChangeFunction with the view, a margin Rect and an
 * optional pair of drawable IDs.
 */
package com.kotlin.enumeration

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.valravo.sister.R

/**
 * The Pair's first ID is read only by ROUND and its second only by FULL_WIDTH, so one pair can
 * serve both styles.
 */
enum class BottomButtonType(val layoutChangeFunction: (view: View, marginRect: Rect, drawablePair: Pair<Int?, Int?>?) -> Unit) {
    ROUND({ view, rect, drawablePair ->
        view.setBackgroundResource(R.drawable.selector_button_big_disabled_primary)
        // Setting the default first means a null pair or null first still leaves the view with a
        // valid background.
        drawablePair?.first?.let {
            view.setBackgroundResource(it)
        }
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.leftMargin = rect.left
            params.topMargin = rect.top
            params.rightMargin = rect.right
            params.bottomMargin = rect.bottom
            view.layoutParams = params
        }
    }),
    FULL_WIDTH({ view, rect, drawablePair ->
        view.setBackgroundResource(R.drawable.selector_button_fullwidth_disabled_primary)
        drawablePair?.second?.let {
            view.setBackgroundResource(it)
        }
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.leftMargin = 0
            params.rightMargin = 0
            params.bottomMargin = 0
            view.layoutParams = params
        }
    })
}
