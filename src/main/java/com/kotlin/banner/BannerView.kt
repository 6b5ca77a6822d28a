/*
 * Base frame layout for a banner page whose subclasses decide how to show an image URL.
 */
package com.kotlin.banner

import android.content.Context
import android.widget.FrameLayout

abstract class BannerView(context: Context) : FrameLayout(context) {

    abstract fun setImageUrl(imageUrl: String?)
}
