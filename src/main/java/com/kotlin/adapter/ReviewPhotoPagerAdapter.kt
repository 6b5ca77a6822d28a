/*
 * Pages through review photos in a ViewPager, one zoomable image per page, and overlays tag views
 * at positions stored as ratios of the image size. Image URLs and tag lists are kept in two
 * parallel lists, so the tag list at index i belongs to the image at index i. Tags are placed only
 * after the image has been laid out, because their margins depend on its measured size.
 */
package com.kotlin.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.kotlin.review.data.model.response.ReviewOperationTag
import com.kotlin.review.ui.widget.ReviewTagView
import com.kotlin.util.ScreenUtil

class ReviewPhotoPagerAdapter(val context: Context): PagerAdapter(), ui.view.ReviewTagView {

    private val imageUrls = arrayListOf<String>()
    private val tagLists = arrayListOf<ArrayList<ReviewOperationTag>>()

    /**
     * Waits for the first layout pass with a non-zero height, then removes itself so the tags are
     * added only once. Example: a width of 1000 and an xRatio of 0.25 give a left margin of 250. A
     * screen height of 2000, an image height of 1000 and a yRatio of 0.5 give a top margin of 500
     * + 500 = 1000.
     */
    private fun addTagViews(imageView: PhotoView, imageParentView: ViewGroup, tagLists: ArrayList<ReviewOperationTag>) {
        imageView.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                if(imageView.height > 0) {
                    imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    tagLists.forEach { tag ->
                        val x = imageView.width * tag.xRatio
                        // The image is centered vertically on the screen
                        val y = (ScreenUtil.screenHeight - imageView.height) / 2 + imageView.height * tag.yRatio
                        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                        params.setMargins(x.toInt(), y.toInt(), 0, 0)

                        val tagView = ReviewTagView(context)
                        imageParentView.addView(tagView, params)
                    }
                }
            }

        })
    }

    override fun addTags(tags: ArrayList<ReviewOperationTag>) {
        tagLists.add(tags)
    }

    override fun addImageUrl(url: String) {
        imageUrls.add(url)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as FrameLayout)
    }

    override fun getCount(): Int {
        return imageUrls.count()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With no URLs, getCount is 0, so this branch hands the call to the base class.
        return if(imageUrls.isNotEmpty()) {
            val parentView = FrameLayout(context)
            val imageView = PhotoView(context)

            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            params.gravity = Gravity.CENTER_VERTICAL
            imageView.layoutParams = params

            Glide.with(context)
                .load(imageUrls[position])
                .into(imageView)

            parentView.addView(imageView)
            container.addView(parentView)

            // If fewer tag lists than URLs were added, images without a matching tag list get no
            // tags.
            if(tagLists.size > position) addTagViews(imageView, parentView, tagLists[position])

            parentView
        } else {
            super.instantiateItem(container, position)
        }

    }

    /**
     * Each page's key is its FrameLayout, so a view matches only when it equals that same object.
     */
    override fun isViewFromObject(`view`: View, `object`: Any): Boolean {
        return `view` == `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        // Forces every page to be recreated on notifyDataSetChanged
        return POSITION_NONE;
    }
}
