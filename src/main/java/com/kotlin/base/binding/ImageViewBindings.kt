/*
 * Image binding adapters for ImageView: most take a url through android:src and load it with
 * Glide, adding a listener, transformation, placeholder, error drawable, shimmer or ratio handling
 * depending on which extra attributes the layout sets. Data binding chooses among these by
 * attribute set, and each adapter requires all of its attributes, so the same android:src can
 * reach different loaders. Each Glide loader first checks isDestroyed and does nothing for a
 * destroyed Activity. Listeners return false, so Glide still places the result or error into the
 * view itself; shimmer views are hidden only on success.
 */
@file:JvmName("ImageViewBindings")
package com.kotlin.base.binding

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.FloatRange
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.kotlin.enumeration.ImageScaleType
import com.makeramen.roundedimageview.RoundedImageView
import app.animation.GlideImageRatioTransformer
import app.animation.PositionedCropTransformation

/**
 * Forwards app:isOval to RoundedImageView's own setOval; a member function wins over this
 * extension, so the call does not recurse.
 */
@BindingAdapter("app:isOval")
fun RoundedImageView.setOval(isOval: Boolean) {
  setOval(isOval)
}

/**
 * True only when the context is itself an Activity that is destroyed; any other context, including
 * a wrapper around one, counts as live. Glide rejects loads for a destroyed Activity.
 */
private fun ImageView.isDestroyed() = (context as? Activity)?.isDestroyed == true

/**
 * The callback receives false on failure and true when the drawable is ready; a null callback just
 * loads.
 */
@BindingAdapter(value = ["android:src", "app:resultCallback"])
fun ImageView.loadImageWithCallback(url: String?, callback: ((Boolean) -> Unit)?) {
  if (isDestroyed()) return
  Glide.with(context)
    .load(url)
    .listener(object : RequestListener<Drawable> {
      override fun onLoadFailed(e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean): Boolean {
        callback?.invoke(false)
        return false
      }

      override fun onResourceReady(resource: Drawable?,
                                   model: Any?,
                                   target: Target<Drawable>?,
                                   dataSource: DataSource?,
                                   isFirstResource: Boolean): Boolean {
        callback?.invoke(true)
        return false
      }
    })
    .into(this)
}

/**
 * Fractions are expected in 0 to 1 per FloatRange, which lint checks but nothing enforces at
 * runtime; PositionedCropTransformation receives them with the context.
 */
@BindingAdapter(value = ["android:src", "app:xPercentage", "app:yPercentage"])
fun ImageView.loadImageWithPercentage(url: String?,
                                      @FloatRange(from = 0.0, to = 1.0) xPercentage: Float,
                                      @FloatRange(from = 0.0, to = 1.0) yPercentage: Float) {
  if (isDestroyed()) return
  Glide.with(context)
    .load(url)
    .transform(PositionedCropTransformation(context, xPercentage, yPercentage))
    .into(this)
}

/**
 * Hides and stops the shimmer once the image is ready; on failure the shimmer is left visible and
 * running.
 */
@BindingAdapter(value = ["android:src", "app:shimmerLayout"])
fun ImageView.loadImageWithShimmer(url: String?, shimmerImgLayout: ShimmerFrameLayout) {
  if (isDestroyed()) return
  Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?,
                              model: Any?,
                              target: Target<Drawable>?,
                              isFirstResource: Boolean): Boolean {
      return false
    }

    override fun onResourceReady(resource: Drawable?,
                                 model: Any?,
                                 target: Target<Drawable>?,
                                 dataSource: DataSource?,
                                 isFirstResource: Boolean): Boolean {
      shimmerImgLayout.visibility = View.GONE
      shimmerImgLayout.stopShimmer()
      return false
    }
  }).into(this)
}

/**
 * Same shimmer handling as loadImageWithShimmer, plus callback with false on failure or true after
 * the shimmer is hidden.
 */
@BindingAdapter(value = ["android:src", "app:shimmerLayout", "app:resultCallback"])
fun ImageView.loadImageWithShimmerCallback(url: String?,
                                           shimmerImgLayout: ShimmerFrameLayout,
                                           callback: ((Boolean) -> Unit)?) {
  if (isDestroyed()) return
  Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?,
                              model: Any?,
                              target: Target<Drawable>?,
                              isFirstResource: Boolean): Boolean {
      callback?.invoke(false)
      return false
    }

    override fun onResourceReady(resource: Drawable?,
                                 model: Any?,
                                 target: Target<Drawable>?,
                                 dataSource: DataSource?,
                                 isFirstResource: Boolean): Boolean {
      shimmerImgLayout.visibility = View.GONE
      shimmerImgLayout.stopShimmer()
      callback?.invoke(true)
      return false
    }
  }).into(this)
}

/**
 * Lets android:src take a resource id; data binding picks this over the String loaders by the
 * bound expression's Int type, and no Glide load or destroyed check is involved.
 */
@BindingAdapter("android:src")
fun ImageView.setImageResourceId(id: Int) {
  setImageResource(id)
}

/**
 * 지정한 이미지 경로를 ImageView에 로딩한다.
 *
 * @param url 로딩을 원하는 이미지 경로
 */
@BindingAdapter(value = ["android:src"])
fun ImageView.loadImage(url: String?) {
  if (isDestroyed()) return
  Glide.with(context).load(url).into(this)
}

/**
 * placeholder is shown until the load finishes.
 */
@BindingAdapter(value = ["android:src", "app:placeholder"])
fun ImageView.loadImageWithPlaceholder(url: String?, placeholder: Drawable) {
  if (isDestroyed()) return
  Glide.with(context)
    .load(url)
    .placeholder(placeholder)
    .into(this)
}

/**
 * errorImage is shown when the load fails.
 */
@BindingAdapter(value = ["android:src", "app:errorImage"])
fun ImageView.loadImageWithError(url: String?, errorImage: Drawable) {
  if (isDestroyed()) return
  Glide.with(context)
    .load(url)
    .error(errorImage)
    .into(this)
}

@BindingAdapter(value = ["android:src", "app:ratioTransformEnabled"])
fun ImageView.loadImageWithRatio(url: String?, ratioTransformEnabled: Boolean) {
  if (isDestroyed()) return
  // With the flag on, the main load is the scaled url from ImageScaleType.medium, cropped by
  // GlideImageRatioTransformer(1.5f), with the crossfade turned off by dontAnimate; with it off,
  // the url loads untransformed.
  if (ratioTransformEnabled) {
    val imgUrl = ImageScaleType.medium.toScaledUrl(url)
    // The original url goes in a second request with the same 1.5 ratio transform, as the thumbnail.
    Glide.with(this)
      .load(imgUrl)
      .thumbnail(Glide.with(context)
            .load(url)
            .transform(GlideImageRatioTransformer(1.5f)))
      .transform(GlideImageRatioTransformer(1.5f))
      .dontAnimate()
      .into(this)
  } else {
    Glide.with(context)
      .load(url)
      .into(this)
  }
}

@BindingAdapter(value = ["android:src", "app:ratioTransformEnabled", "app:shimmerLayout"])
fun ImageView.loadImageWithRatioAndShimmer(url: String?,
                                           ratioTransformEnabled: Boolean,
                                           shimmerLayout: ShimmerFrameLayout?) {
  if (isDestroyed()) return
  // One listener serves both branches; shimmerLayout may be null, in which case success changes
  // nothing.
  val listener = object : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?,
                              model: Any?,
                              target: Target<Drawable>?,
                              isFirstResource: Boolean): Boolean {
      return false
    }

    override fun onResourceReady(resource: Drawable?,
                                 model: Any?,
                                 target: Target<Drawable>?,
                                 dataSource: DataSource?,
                                 isFirstResource: Boolean): Boolean {
      shimmerLayout?.visibility = View.GONE
      shimmerLayout?.stopShimmer()
      return false
    }
  }

  // The listener is attached to the main request only, so the shimmer hides when the scaled image
  // is ready, not when the thumbnail appears.
  if (ratioTransformEnabled) {
    val imgUrl = ImageScaleType.medium.toScaledUrl(url)
    Glide.with(this)
      .load(imgUrl)
      .thumbnail(Glide.with(context)
            .load(url)
            .transform(GlideImageRatioTransformer(1.5f)))
      .transform(GlideImageRatioTransformer(1.5f))
      .listener(listener)
      .dontAnimate()
      .into(this)
  } else {
    // Unlike the plain branch of loadImageWithRatio, this chain also crops to the center before
    // adding the listener.
    Glide.with(context)
      .load(url)
      .centerCrop()
      .listener(listener)
      .into(this)
  }
}
