/*
 * Builds ViewPager pages from a factory. Each page is a fresh view that viewFactory creates from
 * the container's context, and it must also be a View because it is cast. The page gets the item
 * at its position through setData. setItems replaces the backing list. Because getItemPosition
 * always returns POSITION_NONE, every notifyDataSetChanged makes the pager destroy and
 * re-instantiate every page.
 */
package com.kotlin.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.valravo.sister.util.DataSetter

open class FactoryPagerAdapter<DATA>(private val viewFactory: (Context) -> DataSetter<DATA>) : PagerAdapter() {

    private val items: MutableList<DATA> = mutableListOf()
    private var onItemClickListener: ((Int) -> Unit)? = null

    fun getItems(): MutableList<DATA> = items

    protected fun getOnItemClickListener(): ((Int) -> Unit)? = onItemClickListener

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = items.size

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    fun setItems(items: List<DATA>?) {
        this.items.clear()
        items?.let { getItems().addAll(it) }
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: DataSetter<DATA> = viewFactory.invoke(container.context)
        // getOrNull passes null, rather than throwing, when the position is past the end of the
        // list.
        view.setData(items.getOrNull(position))
        val v = view as View
        v.setOnClickListener {
            // The position is captured when the page is created; this stays valid because any data
            // change rebuilds all pages.
            getOnItemClickListener()?.invoke(position)
        }

        container.addView(view as View?)
        // The page view itself is the key object, matched by isViewFromObject and removed in
        // destroyItem.
        return view
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
