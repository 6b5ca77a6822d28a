/*
 * Displays one banner page: it inflates its layout, loads an image URL into a rounded image with
 * Glide, and puts a 60% white overlay on every page except the one at the focused position the
 * login activity shares.
 */
package com.kotlin.login.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.Resource
import com.makeramen.roundedimageview.RoundedImageView

class JapanLoginImageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * One value is shared by all instances and starts at 1.
         */
        private var focusedPosition = 1

        fun setFocusedPosition(value: Int) {
            focusedPosition = value
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.japan_login_image_item_view, this)
    }

    fun setData(url: String, position: Int) {
        Glide.with(context)
            .load(url)
            .into(findViewById<RoundedImageView>(ViewIds.walkThroughImg))

        // The page at the focused position gets no foreground. Every other page gets the
        // translucent white overlay.
        findViewById<RoundedImageView>(ViewIds.walkThroughImg).foreground = when (position) {
            focusedPosition -> {
                null
            }

            else -> Resource.getDrawable(R.color.white_60_percent)
        }
    }
}
