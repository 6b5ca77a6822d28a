package com.kotlin.base.binding

import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

@BindingAdapter("app:lottieAnimationStart")
fun setAnimationPlaying(view: LottieAnimationView, play: Boolean) {
  // When play is false, e() runs only if k() returns true.
  if (play) view.m()
  else if (view.k()) view.e()
}
