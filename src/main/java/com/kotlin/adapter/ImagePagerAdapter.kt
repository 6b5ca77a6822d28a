/*
 * Shows a list of image URLs as ViewPager pages, each a FrameLayout wrapping one ImageView that
 * Glide loads into. With two or more URLs the pager is given a near-unlimited page count, and
 * instantiateItem folds each pager position back onto the URL list so swiping loops;
 * getVisibleCount reports the real number of images. The page layout itself is the key handed back
 * to the pager, and every page is rebuilt after a data change.
 */
package com.kotlin.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.kotlin.listeners.OnItemClickListener
import ui.view.CountView

class ImagePagerAdapter(private val context: Context) : PagerAdapter(), CountView {

    private var imageHeight: Int? = null
    private var listener: OnItemClickListener? = null
    private val imageUrls = mutableListOf<String>()

    override fun getVisibleCount() = imageUrls.count()

    // More than one image pages endlessly; positions wrap around the list
    override fun getCount(): Int {
        return if (imageUrls.size > 1) Int.MAX_VALUE else imageUrls.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Clicks report realPosition, the index into the URL list, not the virtual pager position.
     */
    private fun createItemView(container: ViewGroup, position: Int, realPosition: Int): Any {
        val imageLayout = createImageLayout(imageHeight)
        var url = imageUrls[realPosition]
        val glideManager = Glide.with(context)
        val imageView = imageLayout.getChildAt(0) as ImageView
        glideManager.load(url).into(imageView)

        imageLayout.setOnClickListener {
            getListener()?.onItemClick(realPosition)
        }
        container.addView(imageLayout)
        return imageLayout
    }

    /**
     * Returning POSITION_NONE makes the pager destroy and recreate every page on
     * notifyDataSetChanged, which is how clearImages takes effect.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is FrameLayout) {
            removeImageView(container, `object`)
        }
    }

    private fun removeImageView(container: ViewGroup, imageObject: Any) {
        container.removeView(imageObject as FrameLayout)
    }

    /**
     * With three URLs, pager position 7 maps to 7 % 3 = 1, the second image. With an empty list
     * getCount is 0, so this branch is not normally reached.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return if (imageUrls.size > 0) {
            val realPosition = position % imageUrls.size
            createItemView(container, position, realPosition)
        } else {
            super.instantiateItem(container, position)
        }
    }

    /**
     * Does not notify; the pager picks up new URLs only after notifyDataSetChanged is called.
     */
    fun addImageUrl(url: String) {
        imageUrls.add(url)
    }

    fun clearImages() {
        imageUrls.clear()
        notifyDataSetChanged()
    }

    /**
     * A null height lets the image wrap its content at its default scale type; a fixed height
     * centers the image unscaled within that height.
     */
    private fun createImageLayout(imageHeight:Int?): FrameLayout {
        val imageLayout = FrameLayout(context)
        val imageView = ImageView(imageLayout.context)

        imageView.setBackgroundColor(ContextCompat.getColor(imageView.context, (R.color.gray)))
        val height = imageHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
        imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height)
        imageView.adjustViewBounds = true

        if (imageHeight!= null) imageView.scaleType = ImageView.ScaleType.CENTER
        imageLayout.addView(imageView)
        return imageLayout
    }

    fun getListener(): OnItemClickListener? {
        return listener
    }

    fun setImageHeight(height: Int?) {
        imageHeight = height
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

}
