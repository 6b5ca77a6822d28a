/*
 * Shows each OperationSummary as an OperationSummaryItemView row. operations is a public var, so
 * assigning a new list does not notify the RecyclerView; the caller must call a notify method to
 * redraw.
 */
package com.kotlin.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.kotlin.model.search.OperationSummary
import com.kotlin.view.OperationSummaryItemView

internal class OperationSummaryAdapter(
        var operations: List<OperationSummary>
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int = operations.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as OperationSummaryViewHolder
        viewHolder.view.setData(operations[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return OperationSummaryViewHolder(OperationSummaryItemView(parent.context))
    }

    private class OperationSummaryViewHolder(
            val view: OperationSummaryItemView
    ) : ViewHolder(view)

}
