package app.login.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.kotlin.login.ui.JapanLoginImageItemView

/**
 * Pages come from imageUrlList. getCount reads its size on each call, so a change to the list
 * needs notifyDataSetChanged before the pager sees it.
 */
class ImagePagerAdapter(val imageUrlList: ArrayList<String>) : PagerAdapter() {
    /**
     * Remove a page for the given position.  The adapter is responsible
     * for removing the view from its container, although it only must ensure
     * this is done by the time it returns from [.finishUpdate].
     *
     * @param container The containing View from which the page will be removed.
     * @param position The page position to be removed.
     * @param object The same object that was returned by
     * [.instantiateItem].
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key returned by instantiateItem is the page view itself, so this cast holds for
        // every page this adapter creates.
        container.removeView(`object` as View)
    }

    /**
     * Return the number of views available.
     */
    override fun getCount(): Int {
        return imageUrlList.size
    }

    /**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * [.finishUpdate].
     *
     * @param container The containing View in which the page will be shown.
     * @param position The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A fresh view is built on every call and nothing is recycled, so a destroyed page that is
        // revisited loads its data again.
        with(container.context.let { JapanLoginImageItemView(it) }){
            setData(imageUrlList[position], position)
            // The tag is the class simple name plus the position, e.g. "JapanLoginImageItemView2"
            // for the third page, so a page can be found with findViewWithTag.
            tag = JapanLoginImageItemView::class.java.simpleName + position
            container.addView(this)
            return this
        }
    }

    /**
     * Determine whether a page View is associated with a specific key object
     * as returned by [.instantiateItem]. This method is
     * required for a PagerAdapter to function properly.
     *
     * @param view Page View to check for association with `object`
     * @param object Object to check for association with `view`
     * @return true if `view` is associated with the key object `object`
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the same view it adds.
        return view == `object`
    }

    /**
     * Returns [POSITION_NONE] so every page is recreated when the data set changes.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
