/*
 * Shows an image above a line of text, with an optional badge image, inside a FrameLayout that
 * draws a ripple over its content. The init block inflates the layout first, then applies the
 * styleable values: position 0 to the badge, 1 to the badge's right margin, 2 to the text and 3 to
 * the top image. The setters afterwards change the image, the text, the badge's visibility and its
 * margin. Two of them report exceptions through DeepLinkHandler.reportError instead of throwing.
 */
package com.kotlin.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valravo.sister.R
import com.valravo.sister.R.styleable as Styleables
import com.valravo.sister.ViewIds
import com.kotlin.util.DeepLinkHandler

class TopImageBottomTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    init {
        inflateLayout()
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, Styleables.TopImageBottomTextView)

        val topImage: Drawable?
        val newBadge: Drawable?

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop, drawables are loaded by resource id through AppCompatResources,
            // which can inflate vector drawables on those versions. An id of 0, the default for a
            // missing value, gives null.
            val resTopImage: Int = typedArray.getResourceId(3, 0)
            topImage = if (resTopImage > 0) AppCompatResources.getDrawable(context, resTopImage) else null
            val resNewBadge: Int = typedArray.getResourceId(0, 0)
            newBadge = if (resNewBadge > 0) AppCompatResources.getDrawable(context, resNewBadge) else null
        } else {
            // From Lollipop on, the TypedArray resolves the drawables directly.
            topImage = typedArray.getDrawable(3)
            newBadge = typedArray.getDrawable(0)
        }

        // Zero means the value was not set, so the layout's own margin is kept. Otherwise the
        // existing params are edited in place without being reassigned.
        val newBadgeRightMargin: Int = typedArray.getDimensionPixelSize(1, 0)
        if (newBadgeRightMargin != 0) {
            val view = this.findViewById<ImageView>(ViewIds.new_badge)!!
            val params: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            params.rightMargin = newBadgeRightMargin
        }

        // A missing drawable or text leaves whatever the layout already shows.
        topImage?.let {
            this.findViewById<ImageView>(ViewIds.top_image)!!.setImageDrawable(it)
        }
        newBadge?.let {
            this.findViewById<ImageView>(ViewIds.new_badge)!!.setImageDrawable(it)
        }

        val bottomText: String? = typedArray.getString(2)
        bottomText?.let {
            this.findViewById<AppCompatTextView>(ViewIds.bottom_text)!!.text = it
        }
        typedArray.recycle()
    }

    private fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.top_image_bottom_text_view, this, true)
        // The ripple is set as the frame's foreground, so it is drawn over the image and the text.
        foreground = ContextCompat.getDrawable(context, R.drawable.ripple_transparent_black_30)
    }

    /**
     * mainImage is a drawable resource id, and a null bottomText clears the text.
     */
    fun setData(mainImage: Int, bottomText: String?) {
        try {
            this.findViewById<ImageView>(ViewIds.top_image)!!.setImageResource(mainImage)
            this.findViewById<AppCompatTextView>(ViewIds.bottom_text)!!.text = bottomText
        } catch (ex: Exception) {
            DeepLinkHandler.reportError(ex)
        }
    }

    fun setNewBadgeVisible(visible: Boolean) {
        // Returns quietly when the layout has no badge view.
        if (this.findViewById<ImageView>(ViewIds.new_badge) == null) {
            return
        }
        this.findViewById<ImageView>(ViewIds.new_badge)!!.visibility =
            if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    fun setNewBadgeRightMargin(rightMargin: Int) {
        try {
            // Expects RelativeLayout params on the badge, unlike the MarginLayoutParams cast used
            // in init. Reassigning the params makes the new margin take effect on the next layout,
            // and any exception here is reported instead of thrown.
            val params = this.findViewById<ImageView>(ViewIds.new_badge)!!.layoutParams as RelativeLayout.LayoutParams
            params.rightMargin = rightMargin
            this.findViewById<ImageView>(ViewIds.new_badge)!!.layoutParams = params
        } catch (ex: Exception) {
            DeepLinkHandler.reportError(ex)
        }
    }
}
