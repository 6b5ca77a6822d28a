/*
 * Provides a frame whose background depends on a data binding value. It starts transparent from
 * every constructor, and the app:ratingShow binding switches it between white and transparent.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.valravo.sister.R

@BindingMethods(BindingMethod(attribute = "app:ratingShow", method = "setRatingShow", type = RatingOverlayLayout::class))
class RatingOverlayLayout : FrameLayout {
    /**
     * Only a null value turns the background white. Both true and false give a transparent
     * background.
     */
    fun setRatingShow(ratingShow: Boolean?) {
        if (ratingShow == null) {
            setBackgroundResource(R.color.white)
        } else {
            setBackgroundResource(R.color.transparent)
        }
    }

    constructor(context: Context) : super(context) {
        setBackgroundResource(R.color.transparent)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundResource(R.color.transparent)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setBackgroundResource(R.color.transparent)
    }
}
