/*
 * A SlotSource that also exposes a ViewPager2 alongside its slot list.
 */
package com.kotlin.impression

import androidx.viewpager2.widget.ViewPager2

interface ViewPagerSlotSource: SlotSource {
    fun getViewPager(): ViewPager2
}
