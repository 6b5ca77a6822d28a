/*
 * A ViewPager2 adapter that shows a list of photos and advances a page on its own every three
 * seconds. Rolling starts when the pager attaches, when scrolling returns to idle, and on each
 * updatePhotos; it stops on detach and while the user drags or the pager settles. The loop runs on
 * the main dispatcher and checks canAutoScroll before each move.
 */
package com.kotlin.base.binding

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.kotlin.model.Photo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RollingImagesAdapter(private val viewPager: ViewPager2) :
    RecyclerView.Adapter<RollingItemViewHolder>(), CoroutineScope {
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main.immediate + SupervisorJob()
  private var rollingJob: Job? = null
  private var pageScrollState = ViewPager2.SCROLL_STATE_IDLE
  private var imageRatio: Float = 2.5220587f
  private var photos = emptyList<Photo>()

  init {
    viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        startRolling()
      }

      override fun onViewDetachedFromWindow(v: View) {
        stopRolling()
      }
    })

    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageScrollStateChanged(state: Int) {
        pageScrollState = state
        when (state) {
          ViewPager2.SCROLL_STATE_DRAGGING -> stopRolling()
          ViewPager2.SCROLL_STATE_SETTLING -> {
            stopRolling()
          }

          ViewPager2.SCROLL_STATE_IDLE -> {
            startRolling()
          }
        }
      }
    })
  }

  /**
   * Needs at least two pages, an attached pager and an idle scroll state; with one photo the loop
   * keeps ticking but never moves.
   */
  private fun canAutoScroll() =
      itemCount > 1 && viewPager.isAttachedToWindow && pageScrollState == ViewPager2.SCROLL_STATE_IDLE

  private fun startRolling() {
    // Cancelling any earlier job first keeps a single loop running, so repeated starts do not
    // stack.
    stopRolling()
    rollingJob = launch {
      repeat(Int.MAX_VALUE) {
        delay(3000)
        if (canAutoScroll()) {
          // With 4 photos on page 3, (3 + 1) % 4 gives 0, wrapping back to the first.
          val nextIndex = (viewPager.currentItem + 1) % itemCount
          viewPager.setCurrentItemSmooth(nextIndex,
                                         1200)
        }
      }
    }
  }

  private fun stopRolling() {
    rollingJob?.cancel()
  }

  override fun getItemCount(): Int = photos.size

  override fun onBindViewHolder(holder: RollingItemViewHolder, position: Int) {
    holder.binding.setPhotos(ArrayList(photos))
    holder.binding.setPhoto(photos[position])
    holder.binding.setRating(imageRatio)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RollingItemViewHolder {
    return RollingItemViewHolder(parent)
  }

  fun updatePhotos(photos: List<Photo>?, imageRatio: Float?) {
    // A null list keeps the current photos, while a null ratio resets to the construction default
    // rather than keeping the last value.
    this.photos = photos ?: this.photos
    this.imageRatio =
        imageRatio ?: 2.5220587f
    notifyDataSetChanged()
    startRolling()
  }
}
