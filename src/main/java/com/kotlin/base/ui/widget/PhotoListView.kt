/*
 * Photo strip that wraps a RecyclerView backed by PhotoViewAdapter inside
 * ViewPager2NestedScrollableHost. The @BindingMethods entries let layouts set each property from
 * XML, and most setters just pass the value to the adapter. By default the list scrolls
 * horizontally with 8dp side padding and 8dp spacing between items. A positive max count switches
 * it to a grid with that many columns and drops the padding and spacing. The view hides itself
 * whenever the photo list is empty.
 */
package com.kotlin.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.adapter.PhotoViewAdapter
import com.kotlin.model.Image
import com.kotlin.util.ScreenUtil
import com.kotlin.view.ViewPager2NestedScrollableHost
import ui.decoration2.HorizontalSpacingDecoration

@BindingMethods(
    BindingMethod(
        attribute = "app:photos",
        method = "setPhotos",
        type = PhotoListView::class,
    ),
    BindingMethod(
        attribute = "app:imageViewSize",
        method = "setImageViewSize",
        type = PhotoListView::class,
    ),
    BindingMethod(
        attribute = "app:maxCount",
        method = "setMaxCount",
        type = PhotoListView::class,
    ),
    BindingMethod(
        attribute = "app:beforeAfterTagSize",
        method = "setBeforeAfterTagSize",
        type = PhotoListView::class,
    ),
    BindingMethod(
        attribute = "app:ratioTransformEnabled",
        method = "setRatioTransformEnabled",
        type = PhotoListView::class,
    ),
    BindingMethod(
        attribute = "app:photoClickCallback",
        method = "setPhotoClickCallback",
        type = PhotoListView::class,
    )
)
class PhotoListView(context: Context, attributeSet: AttributeSet?=null) : ViewPager2NestedScrollableHost(context, attributeSet) {

    private val adapter = PhotoViewAdapter()
    private val recyclerView: RecyclerView
    /**
     * Kept in a field so setMaxCount can remove the decoration again.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    init {
        recyclerView = RecyclerView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            ScreenUtil.apply {
                setPadding(this.dp8, 0, this.dp8, 0)
                itemDecoration = HorizontalSpacingDecoration(this.dp8)
            }
            // Lets items scroll through the side padding instead of being clipped at its edge.
            clipToPadding = false
            // The !! cannot fail here because the decoration is assigned just above.
            addItemDecoration(itemDecoration!!)

            // The qualified this is needed because inside apply, adapter refers to the
            // RecyclerView's own property.
            adapter = this@PhotoListView.adapter
        }

        addView(recyclerView)
    }

    /**
     * The value is stored as the adapter's columnCount, and only the adapter gives it effect.
     */
    fun setImageViewSize(size: Int) {
        adapter.columnCount = size
    }

    fun setMaxCount(max: Int) {
        // Zero or a negative value keeps the horizontal list; for example, 3 gives a vertical grid
        // of three columns.
        if (max > 0) {
            recyclerView.layoutManager = GridLayoutManager(context, max)
            recyclerView.setPadding(0, 0, 0, 0)
            recyclerView.clipToPadding = true
            adapter.maxCount = max
            itemDecoration?.let {
                recyclerView.removeItemDecoration(it)
            }
        }
    }

    fun setBeforeAfterTagSize(textSize: Int) {
        // The value is stored as the adapter's photoSpacing.
        adapter.photoSpacing = textSize
    }

    fun setRecyclerNestedScrollingEnabled(enabled: Boolean) {
        recyclerView.isNestedScrollingEnabled = enabled
    }

    fun setPhotos(images: ArrayList<Image>) {
        adapter.images = images
        // GONE removes the view from the layout, so an empty list takes up no space.
        visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setRatioTransformEnabled(editable: Boolean) {
        adapter.editable = editable
    }

    fun setPhotoClickCallback(callback: (Int) -> Unit) {
        adapter.onItemClickListener = callback
    }
}
