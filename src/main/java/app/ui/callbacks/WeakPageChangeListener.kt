package app.ui.callbacks

import androidx.viewpager2.widget.ViewPager2
import app.category.PagerIndexTarget
import java.lang.ref.WeakReference

/**
 * ViewPager2.OnPageChangeCallback implementation using WeakReference.
 *
 * ## 目的
 * Holds only a weak reference to the PagerIndexTarget, so the listener doesn't keep it in memory.
 */
class WeakPageChangeListener : ViewPager2.OnPageChangeCallback() {
    
    /**
     * Held weakly so this callback does not keep the target alive after its owner is gone.
     */
    private var indexReceiverRef: WeakReference<PagerIndexTarget>? = null
    
    override fun onPageSelected(position: Int) {
        // Does nothing when no target is set or the target was already collected.
        indexReceiverRef?.get()?.setViewPagerIndex(position)
    }
    
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // No implementation required
    }
    
    override fun onPageScrollStateChanged(state: Int) {
        // No implementation required
    }
}
