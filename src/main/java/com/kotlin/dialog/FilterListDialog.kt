/*
 * Shows a titled list of strings in a RecyclerView plus a cancel button. Tapping a row dismisses
 * the dialog and reports the row's position to itemClickListener, while cancel only dismisses. The
 * adapter and view holder are inner classes that read the outer items and listener, and each row
 * view is built in code rather than inflated.
 */
package com.kotlin.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.TextViewHolder
import com.valravo.sister.ViewIds
import com.kotlin.listeners.OnItemClickListener
import com.kotlin.model.Resource
import com.kotlin.util.AppUtil
import com.phillipcalvin.iconbutton.IconButton

class FilterListDialog(
    context: Context,
    private val title: String,
    private val items: List<String>,
    private val itemClickListener: OnItemClickListener,
) : Dialog(context) {

    init {
        // Set in init, before onCreate, so the transparent background and standard dialog
        // animation hold from the first show.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setWindowAnimations(android.R.style.Animation_Dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_filter)

        findViewById<TextView>(ViewIds.title_header)!!.text = title
        val adapter = FilterAdapter()
        findViewById<RecyclerView>(ViewIds.recycler_view)!!.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        findViewById<IconButton>(ViewIds.cancel_button)!!.setOnClickListener(::onCancelClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private inner class FilterAdapter : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

        /**
         * An empty list shows no rows; the title and cancel button still appear.
         */
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): FilterViewHolder {
            // Each row is a full-width TextView with 16dp side padding, 12dp top and bottom
            // padding, 16sp text and the black color resource.
            val view = TextView(context).also { it.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );it.setPadding(AppUtil.dpToPx(16), AppUtil.dpToPx(12), AppUtil.dpToPx(16), AppUtil.dpToPx(12))
                it.textSize = 16f
                it.setTextColor(Resource.getColor(R.color.black))}
            return FilterViewHolder(view)
        }

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
            holder.textView.text = items[position]
        }

        /**
         * Inner so that clicks can reach the dialog's dismiss and itemClickListener.
         */
        inner class FilterViewHolder(
            itemView: View
        ) : TextViewHolder(itemView) {

            init {
                // The listener is attached once per holder; the row index is read at click time,
                // so a recycled holder reports the row it is bound to now.
                itemView.setOnClickListener(::onItemClick)
            }

            private fun onItemClick(view: View) {
                // The dialog closes first; the listener then gets the position in items, for
                // example 2 for the third string.
                dismiss()
                itemClickListener.onItemClick(adapterPosition)
            }
        }
    }
}
