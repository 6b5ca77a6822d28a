/*
 * Shows Image items as ReviewImageItemView rows in a RecyclerView. Each holder reports clicks with
 * its adapter position to the listener that was set when the holder was created. setImages copies
 * the given images into the adapter's own list and redraws every row.
 */
package com.kotlin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.model.Image
import com.kotlin.view.ReviewImageItemView

class ReviewImageAdapter : RecyclerView.Adapter<ReviewImageAdapter.ReviewImageViewHolder>() {

    class ReviewImageViewHolder(itemView: ReviewImageItemView, listener: ((Int) -> Unit)? = null) :
        RecyclerView.ViewHolder(itemView) {
        val imageView: ReviewImageItemView = itemView

        init {
            // Registered once per holder, so a recycled view keeps the listener it was created
            // with.
            itemView.setOnClickListener {
                onItemClick(listener, this, it)
            }
        }

        companion object {
            private fun onItemClick(listener: ((Int) -> Unit)?, holder: ReviewImageViewHolder, view: View) {
                listener?.invoke(holder.adapterPosition)
            }
        }
    }

    private val images = mutableListOf<Image>()
    private var clickListener: ((Int) -> Unit)? = null


    /**
     * The result is the Unit from clear(). The elements are copied, so later changes to data do
     * not affect the adapter.
     */
    fun setImages(data: List<Image>) = images.clear().also {
        images.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: ReviewImageViewHolder, position: Int) {
        // Indexes by adapterPosition instead of the position argument.
        holder.imageView.setData(images[holder.adapterPosition])
    }

    /**
     * The current clickListener is handed to each new holder; setting a listener later does not
     * reach holders that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReviewImageViewHolder(
        ReviewImageItemView(
            parent.context
        ), clickListener
    )
}
