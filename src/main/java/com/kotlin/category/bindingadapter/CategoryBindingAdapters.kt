/*
 * Builds the RecyclerView contents for the category screens from data-binding attributes and sets
 * up each list's adapter and decoration on first bind. Every RecyclerView method reuses the
 * adapter already attached, or creates and attaches one once, so listeners, view models and item
 * decorations are set only on the first bind. The event-list methods put rows in a fixed order:
 * the category header, then a Sort row, then the events or an Empty row. The two
 * category-chip/grid methods hide their list unless there is more than one category. The event
 * item methods forward data and like clicks into custom item views.
 */
package com.kotlin.category.bindingadapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valravo.sister.App
import com.valravo.sister.R
import com.kotlin.category.adapter.CategoryAdapter
import com.kotlin.category.adapter.CategorySubAdapter
import com.kotlin.category.adapter.CategoryChipAdapter
import com.kotlin.category.adapter.CategoryItemAdapter
import com.kotlin.category.adapter.ColorGridAdapter
import com.kotlin.category.model.All
import com.kotlin.category.model.Categories
import com.kotlin.category.model.CategoryData
import com.kotlin.category.model.CategoryWraps
import com.kotlin.category.model.Empty
import com.kotlin.category.model.EventWrap
import com.kotlin.category.model.Sort
import com.kotlin.category.ui.ItemClickListener
import com.kotlin.category.viewmodel.CategorySubViewModel
import com.kotlin.category.viewmodel.CategoryViewModel
import com.kotlin.event.japan.ui.widget.JapanEventItemView
import com.kotlin.model.Event
import com.kotlin.model.Now
import com.kotlin.model.Result
import com.kotlin.model.category.CategoryItem
import com.kotlin.util.ScreenUtil
import com.kotlin.util.dpToPx
import com.kotlin.view.EventItemViewV2
import app.category.CategorySelectionListener

@Suppress("UNCHECKED_CAST")
object CategoryBindingAdapters {

    @JvmStatic
    @BindingAdapter(
        "app:viewModel",
        "app:eventList",
        "app:endCategoryList"
    )
    fun bindEventList(
        recyclerView: RecyclerView,
        viewModel: CategoryViewModel,
        eventList: Result<List<EventWrap>>?,
        cateList: Result<CategoryWraps>?
    ) {
        // Create the adapter only on the first bind; later binds reuse it, so the view model
        // passed in later is ignored.
        var adapter = recyclerView.adapter as? CategoryAdapter
        if (adapter == null) {
            adapter = CategoryAdapter(viewModel)
            // Turning off the item animator means submitted lists are shown without item
            // animations.
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
        }
        // The list is rebuilt only once the category result is in the Result state; any other
        // state leaves the current rows untouched.
        if (cateList?.now == Now.Result) {
            val items = mutableListOf<Any>()
            // A null category payload still yields a header row, built from an empty Categories.
            items.add(cateList.data ?: Categories(emptyList()))
            items.add(Sort)
            // With a null eventList, only the header and Sort rows are shown, e.g. two items; an
            // empty or null data list adds one Empty row instead.
            if (eventList != null) {
                if (eventList.data.orEmpty().isNotEmpty()) items.addAll(eventList.data ?: emptyList())
                else items.add(Empty)
            }
            // The list is built as Any and then cast without a check, which the Suppress on the
            // object covers.
            adapter.submitList(items as List<CategoryData>)
        }
    }

    @JvmStatic
    @BindingAdapter("app:endTagList", "app:viewModel")
    fun bindEndTagList(recyclerView: RecyclerView, cateList: CategoryWraps?, viewModel: CategoryViewModel) {
        var adapter = recyclerView.adapter as? CategoryChipAdapter
        if (adapter == null) {
            adapter = CategoryChipAdapter(viewModel)
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
            // The decoration is added only together with the new adapter, so the dp8 left gap
            // before each chip does not pile up on rebinds.
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
                    outRect.left = ScreenUtil.dp8
                }
            })
        }
        // A null cateList changes neither the chips nor the visibility.
        if (cateList != null) {
            // One or no category hides the row; three categories show four chips, with All first.
            if (cateList.data.size > 1) {
                val items = mutableListOf<Any>()
                items.add(All)
                items.addAll(cateList.data)
                adapter.submitList(items as List<CategoryData>)
                recyclerView.visibility = View.VISIBLE
            } else recyclerView.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["app:event", "app:keyword", "app:likeClickListener"]
    )
    fun bindJapanEventItem(
        view: JapanEventItemView,
        event: Event?,
        keyword: String?,
        listener: ItemClickListener<Event>?
    ) {
        // Nothing is bound while event is null, and a null keyword is passed as an empty string.
        event?.let { view.setData(it, keyword.orEmpty()) }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["app:event", "app:keyword", "app:likeClickListener"]
    )
    fun bindEventItemWithLike(
        view: EventItemViewV2,
        event: Event?,
        keyword: String?,
        likeClickListener: ItemClickListener<Event>?
    ) {
        view.setShowLikeButton(true)
        // The callback ignores null events, and a null listener makes the like click do nothing.
        view.setLikeClickCallback { it?.let { likeClickListener?.onItemClick(it) } }
        event?.let { view.setData(event, keyword.orEmpty()) }
    }

    @JvmStatic
    @BindingAdapter("app:categoryList", "app:itemClickListener")
    fun bindCategoryList(
        view: RecyclerView,
        data: Result<List<CategoryItem>>?,
        itemClickListener: CategorySelectionListener
    ) {
        // The click listener is captured only when the adapter is first created; a different
        // listener passed later is not used.
        val adapter = (view.adapter as? ColorGridAdapter) ?: ColorGridAdapter(itemClickListener).also {
            view.adapter = it
        }

        // When the Result itself is null, null is submitted.
        adapter.submitList(data?.data)
    }

    @JvmStatic
    @BindingAdapter("app:subCategoryList", "app:viewModel")
    fun bindSubCategoryList(
        view: RecyclerView,
        categories: Categories?,
        viewModel: CategorySubViewModel
    ) {
        // The adapter and divider decoration are set up once per RecyclerView.
        var adapter = view.adapter as? CategoryItemAdapter
        if (adapter == null) {
            adapter = CategoryItemAdapter(viewModel)
            view.adapter = adapter
            // divider lines for a grid of three columns
            view.addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val paint = Paint().apply {
                    style = Paint.Style.STROKE
                    strokeWidth = dpToPx(1.0f).toFloat()
                    color = ContextCompat.getColor(App.instance, R.color.light_gray)
                }
                private val margin = dpToPx(8.0f)

                override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    super.onDrawOver(c, parent, state)
                    // Children are walked in their index order, and index % 3 picks the column:
                    // column 0 draws the row's full-width bottom line and its right divider,
                    // column 1 draws its right divider, and column 2 draws none. For children 0 to
                    // 5, child 0 also draws the top line and child 3 draws the second row's bottom
                    // line.
                    parent.children.forEachIndexed { index, view ->
                        when (index % 3) {
                            0 -> {
                                // first column draws the row's horizontal lines
                                if (index == 0) {
                                    c.drawLine(
                                        0f,
                                        view.top.toFloat(),
                                        parent.right.toFloat(),
                                        view.top.toFloat(),
                                        paint
                                    )
                                }
                                c.drawLine(
                                    0f,
                                    view.bottom.toFloat(),
                                    parent.right.toFloat(),
                                    view.bottom.toFloat(),
                                    paint
                                )
                                // Vertical dividers are inset by margin at the top and bottom, so
                                // they do not touch the horizontal lines.
                                c.drawLine(
                                    view.right.toFloat(),
                                    view.top.toFloat() + margin,
                                    view.right.toFloat(),
                                    view.bottom.toFloat() - margin,
                                    paint
                                )
                            }
                            1 -> {
                                c.drawLine(
                                    view.right.toFloat(),
                                    view.top.toFloat() + margin,
                                    view.right.toFloat(),
                                    view.bottom.toFloat() - margin,
                                    paint
                                )
                            }
                        }

                    }
                }
            })
        }
        if (categories != null) {
            // As with the chips, only more than one subcategory makes the grid visible; a null
            // categories keeps the current state.
            if (categories.data.size > 1) {
                adapter.submitList(categories.data)
                view.visibility = View.VISIBLE
            } else view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(
        "app:viewModel",
        "app:eventList",
        "app:subCategoryList"
    )
    /**
     * This follows the same row order and Result-state rule as bindEventList, but uses the
     * sub-category adapter and a Categories payload.
     */
    fun bindSubEventList(
        recyclerView: RecyclerView,
        viewModel: CategorySubViewModel,
        eventList: Result<List<EventWrap>>?,
        cateList: Result<Categories>?
    ) {
        var adapter = recyclerView.adapter as? CategorySubAdapter
        if (adapter == null) {
            adapter = CategorySubAdapter(viewModel)
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
        }
        if (cateList?.now == Now.Result) {
            val items = mutableListOf<Any>()
            items.add(cateList.data ?: Categories(emptyList()))
            items.add(Sort)
            if (eventList != null) {
                if (eventList.data.orEmpty().isNotEmpty()) items.addAll(eventList.data ?: emptyList())
                else items.add(Empty)
            }
            adapter.submitList(items as List<CategoryData>)
        }
    }
}
