/*
 * Smoothly scrolls a ViewPager2 to a page by driving a fake drag from a ValueAnimator, and binds
 * rolling photos to a pager. The animator runs from 0 to the full pixel distance. Each frame drags
 * only by the change since the previous frame, and the drag begins and ends with the animation.
 * The photo adapter is created once per pager and reused on later binds.
 */
@file:JvmName("ViewPagerBindings")
package com.kotlin.base.binding

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.kotlin.model.Photo
import com.kotlin.util.DeepLinkHandler
import com.makeramen.roundedimageview.RatioRoundedImageView

fun ViewPager2.setCurrentItemSmooth(
    position: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    widthPx: Int = width,
    heightPx: Int = height
) {
    // The distance is one page size per page skipped. For example, horizontal at width 1080 from
    // item 1 to 3 gives 2160 px, and going backwards gives a negative value.
    val pxToDrag: Int =
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) widthPx * (position - currentItem) else heightPx * (position - currentItem)
    val animator = ValueAnimator.ofInt(0, pxToDrag)
    // This holds the last animated value between frames, so each update drags only by the
    // increment.
    var previousValue = 0

    animator.addUpdateListener {
        previousValue = this.updateFakeDrag(previousValue, it)
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
            endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    })
    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}

// Drags by the difference to the previous animated value and returns the new value
private fun ViewPager2.updateFakeDrag(previousValue: Int, animator: ValueAnimator): Int {
    val currentValue: Int = animator.animatedValue as Int
    val currentPxToDrag = (currentValue - previousValue).toFloat()
    // The delta is negated so that a positive distance moves toward later pages.
    fakeDragBy(-currentPxToDrag)
    return currentValue
}

@BindingAdapter("binding:fixedRatio")
fun RatioRoundedImageView.setFixedRatio(ratio: Float?) {
    // A null ratio falls back to a fixed default ratio.
    setRatio(ratio ?: 2.5220587f)
}

@BindingAdapter(
    "binding:rollingImages",
    "binding:fixedRatio"
)
fun ViewPager2.setRollingImages(photos: List<Photo>?, ratio: Float?) {
    // The adapter and its 16 dp side-margin decoration are only created when the pager lacks a
    // RollingImagesAdapter. This means rebinding never stacks decorations.
    val adapter = when (val currentAdapter = adapter) {
        is RollingImagesAdapter -> currentAdapter
        else -> RollingImagesAdapter(this).also { newAdapter ->
            this.adapter = newAdapter
            this.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.left = DeepLinkHandler.dpToPx(16)
                    outRect.right = DeepLinkHandler.dpToPx(16)
                }
            })
        }
    }
    // The photos and ratio are handed to the adapter on every bind, including when they are null.
    adapter.updatePhotos(photos, ratio)
}
