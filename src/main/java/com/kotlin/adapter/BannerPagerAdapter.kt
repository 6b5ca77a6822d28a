/*
 * Supplies a ViewPager with banner image views built from a list of URLs. It creates a new
 * BannerImgView for each page and removes it when the pager destroys that page. With two or more
 * URLs, getCount reports Int.MAX_VALUE and instantiateItem maps each pager position onto a URL by
 * modulo, so the pages cycle, while getVisibleCount gives the real URL count. Because
 * getItemPosition returns POSITION_NONE, each notifyDataSetChanged makes the pager drop and
 * rebuild its pages.
 */
package com.kotlin.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.kotlin.banner.BannerImgView
import com.kotlin.banner.BannerView
import com.kotlin.listeners.OnItemClickListener
import ui.view.CountView

class BannerPagerAdapter(private val context: Context) : PagerAdapter(), CountView {
    private val imageUrls = ArrayList<String?>()
    var clickListener: OnItemClickListener? = null

    private fun createBannerView(): BannerView {
        return BannerImgView(context)
    }

    private fun removeBanner(container: ViewGroup, obj: Any) {
        container.removeView(obj as BannerView)
    }

    private fun instantiateBanner(container: ViewGroup, position: Int, index: Int): Any {
        val view = createBannerView()
        view.setImageUrl(imageUrls[index])
        // The click reports the URL index, not the pager position: with 3 URLs, position 7 reports
        // index 1.
        view.setOnClickListener { clickListener?.onItemClick(index) }
        onBannerCreated(view)
        container.addView(view)
        return view
    }

    override fun getVisibleCount(): Int {
        return imageUrls.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is BannerView) {
            removeBanner(container, `object`)
        }
    }

    // More than one banner reports a huge count so the pager loops endlessly
    override fun getCount(): Int {
        return if (imageUrls.size > 1) {
            Int.MAX_VALUE
        } else {
            imageUrls.size
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    fun addImageUrl(url: String?) {
        // Appending does not notify the pager, so the caller must trigger a refresh after adding
        // URLs.
        imageUrls.add(url)
    }

    fun clearImageUrls() {
        imageUrls.clear()
        // PagerAdapter 내부에서 사용하는 변수를 Reset 합니다.
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return if (imageUrls.size > 0) {
            // Modulo keeps the index inside the list: with 2 URLs, positions 0, 1, 2, 3 map to 0,
            // 1, 0, 1.
            instantiateBanner(container, position, position % imageUrls.size)
        } else {
            super.instantiateItem(container, position)
        }
    }

    private fun onBannerCreated(view: BannerView) {

    }
}
