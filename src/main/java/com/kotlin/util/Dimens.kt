package com.kotlin.util

import android.content.res.Resources

/**
 * Sizes, in pixels, of the treatment tags drawn over review photos.
 */
object Dimens {
    private val density get() = Resources.getSystem().displayMetrics.density

    /** Half the tag icon's 16dp side, as the icon is drawn centred on its tag point. */
    val tagIconRadius: Float get() = 8 * density

    /** Half the 32dp square around a tag point that takes a tap on that tag. */
    val tagTouchRadius: Float get() = 16 * density
}
