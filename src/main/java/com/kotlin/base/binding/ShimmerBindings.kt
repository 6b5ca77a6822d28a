/*
 * app:isReady true stops and hides the shimmer; false only shows it again without restarting the
 * animation.
 */
@file:JvmName("ShimmerBindings")
package com.kotlin.base.binding

import android.view.View
import androidx.databinding.BindingAdapter
import com.facebook.shimmer.ShimmerFrameLayout

@BindingAdapter("app:isReady")
fun ShimmerFrameLayout.setReady(isReady: Boolean) {
  visibility = if (isReady) {
    stopShimmer()
    View.GONE
  } else View.VISIBLE
}
