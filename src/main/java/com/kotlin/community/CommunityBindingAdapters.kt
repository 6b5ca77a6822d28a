/*
 * Data binding adapters that connect CommunityListViewModel data to the community list screen's
 * views. The RecyclerView and ViewPager adapters are created on the first bind and reused
 * afterwards, and each rebind triggers a full refresh. The text adapters set the font weight and
 * the header title. The sort type binding only rebinds the placeholder row. JvmName fixes the
 * generated class name that the binding code calls.
 */
@file:JvmName("CommunityBindingAdapters")
package com.kotlin.community

import community.adapter.CommunityAdapter
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import community.category.DocumentTab
import community.category.SortType
import com.valravo.sister.R
import com.kotlin.adapter.FactoryPagerAdapter
import com.kotlin.community.data.model.response.Community
import com.kotlin.community.ui.CommunityView
import com.kotlin.community.viewmodel.CommunityListViewModel
import com.kotlin.util.ScreenUtil
import com.kotlin.view.DocumentHotItemView
import community.ui.CommunityPlaceholder

@BindingAdapter("app:viewModel", "app:communities")
fun RecyclerView.bindCommunities(viewModel: CommunityListViewModel, items: List<Any>?) {
    // A null list is bound as an empty list, so the adapter is cleared rather than left showing
    // stale rows.
    val itemList = items ?: emptyList()
    val adapter = this.adapter as? CommunityAdapter
    // There is no diffing, so every rebind redraws all rows.
    if (adapter != null) {
        adapter.items = itemList
        adapter.notifyDataSetChanged()
    } else {
        val communityAdapter = CommunityAdapter(viewModel, itemList)
        // The decoration is added only when the adapter is created, so repeated binds do not stack
        // extra offsets.
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val offset = ScreenUtil.dpToPx(10)
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Only CommunityView rows get the 10dp bottom gap, and other row types such as the
                // placeholder get none.
                if (view is CommunityView) {
                    outRect.bottom = offset
                }
            }
        })
        this.adapter = communityAdapter
    }
}

@BindingAdapter("app:viewModel", "app:communities", "app:headerType")
fun ViewPager.bindCommunityPager(viewModel: CommunityListViewModel, communities: List<Community>?, type: DocumentTab) {
    pageMargin = ScreenUtil.dp16
    // Keeps two pages on each side of the current page alive, so neighbouring hot items are not
    // rebuilt while the user swipes.
    offscreenPageLimit = 2
    val items = communities ?: emptyList()
    val pagerAdapter = this.adapter as? FactoryPagerAdapter<Community>
    if (pagerAdapter != null) {
        pagerAdapter.setItems(items)
        pagerAdapter.notifyDataSetChanged()
    } else {
        // The factory builds one DocumentHotItemView for each page.
        val pagerAdapter = FactoryPagerAdapter<Community> { DocumentHotItemView(it) }.also {
            it.setItems(items)
            it.setOnItemClickListener { position ->
                val item = it.getItems()[position]
                viewModel.onCommunityClicked(position, item, type)
            }
        }
        this.adapter = pagerAdapter
    }
}

@BindingAdapter("app:isBold")
fun TextView.setBoldText(isBold: Boolean) {
    typeface = if (isBold) {
        ResourcesCompat.getFont(context, R.font.notosans_bold_hestia)
    } else {
        ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
    }
}

@BindingAdapter("app:headerType")
fun TextView.setHeaderTitle(type: DocumentTab) {
    text = context.getString(type.titleResId)
    // The end drawable is set only for a positive id. Otherwise the existing compound drawables
    // are left as they are, so a drawable from an earlier header type stays on the view.
    if (type.titleEndDrawableResId > 0) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, type.titleEndDrawableResId, 0)
    }
}

@BindingAdapter("app:sortType")
fun RecyclerView.setSortType(sortType: SortType) {
    // Does nothing if the list adapter has not been set yet. This happens when sortType is bound
    // before communities.
    val adapter = this.adapter as? CommunityAdapter
    adapter?.let {
        // Rebinds the placeholder row so it reflects the current sort type
        val index = adapter.items.indexOfFirst { item -> item is CommunityPlaceholder }
        if (index >= 0) {
            adapter.notifyItemChanged(index)
        }
    }
}
