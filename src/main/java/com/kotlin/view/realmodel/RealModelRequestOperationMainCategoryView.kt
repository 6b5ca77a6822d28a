/*
 * Shows operation main categories as chips in a flex-wrapping RecyclerView and tracks which ones
 * are selected. setData loads categories into the adapter and installs selectionListener, which
 * toggles the tapped position. adapterDataChanges and selectedList both expose the selected tag
 * ids taken from the adapter.
 */
package com.kotlin.view.realmodel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.google.android.flexbox.FlexboxLayoutManager
import com.kotlin.adapter.OperationMainCategoryAdapter
import com.kotlin.model.event.OperationMainCategory
import com.kotlin.util.DeepLinkHandler
import io.reactivex.Observable
import ui.recyclerview.dataChanges
import ui.decoration2.HorizontalSpacingDecoration

@StabilityInferred(parameters = 0)
class RealModelRequestOperationMainCategoryView(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {
    private val adapter = OperationMainCategoryAdapter()

    /**
     * notifyDataSetChanged rebinds every item rather than only the tapped one.
     */
    private val selectionListener: (Int) -> Unit = {
        adapter.toggleSelection(it)
        adapter.notifyDataSetChanged()
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.realmodel_rerquest_operation_main_category, this, true)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
        // The spacing is 10 dp converted by DeepLinkHandler.dp.
        findViewById<RecyclerView>(ViewIds.recyclerView).addItemDecoration(
            HorizontalSpacingDecoration(DeepLinkHandler.dp(10))
        )
        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager =
            FlexboxLayoutManager(context)
    }

    /**
     * Each emission of adapter.dataChanges() becomes the ids selected at that moment.
     */
    val adapterDataChanges: Observable<java.util.ArrayList<Long>> get() =
        adapter.dataChanges()
            .map {
                it.getSelectedTagIds()
            }

    val selectedList: ArrayList<Long> get() = adapter.getSelectedTagIds()

    fun setData(list: ArrayList<OperationMainCategory>) {
        // Each call adds every given category through addCategory and registers the same
        // selectionListener again.
        list.forEach {
            adapter.addCategory(it)
        }
        adapter.setOnItemClickListener(selectionListener)
        adapter.notifyDataSetChanged()
    }
}
