@file:JvmName("LottieBindings")
package com.kotlin.base.binding

import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

@BindingAdapter("app:lottieAnimationStart")
fun setAnimationPlaying(view: LottieAnimationView, play: Boolean) {
  // When play is false, the animation is cancelled only while it runs.
  if (play) view.playAnimation()
  else if (view.isAnimating) view.cancelAnimation()
}
