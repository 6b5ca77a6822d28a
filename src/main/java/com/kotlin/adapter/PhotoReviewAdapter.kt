/*
 * Shows the picked review images followed by one trailing upload tile, so the item count is one
 * more than the image count. Both kinds share PhotoReviewViewHolder, and the view type only
 * decides whether the bound PhotoReviewItemView shows an image or the upload layout. Clicks on
 * either kind pass the adapter position to onItemClickListener.
 */
package com.kotlin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.model.Image
import com.kotlin.view.PhotoReviewItemView

class PhotoReviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClickListener: ((position: Int) -> Unit)? = null
    private val images = ArrayList<Image>()
    private val uploadViewType = 100
    private val photoViewType = 200

    override fun getItemCount(): Int {
        return images.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // With two images, positions 0 and 1 are photos and 2 is the upload tile; with no
            // images, position 0 is the upload tile.
            position in 0..images.size - 1 -> {
                photoViewType
            }
            else -> uploadViewType
        }
    }

    /**
     * Neither this nor addImage notifies the RecyclerView, so callers must refresh it themselves.
     */
    fun clearImages() {
        return images.clear()
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == uploadViewType) {
            (vh as PhotoReviewViewHolder).photoView.setUploadLayout()
        } else if (viewType == photoViewType) {
            val image = images[position]
            (vh as PhotoReviewViewHolder).photoView.setImage(image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // The listener is captured when each holder is created, so assigning onItemClickListener
        // later does not reach holders that already exist.
        return PhotoReviewViewHolder(PhotoReviewItemView(context), onItemClickListener)
    }

    fun addImage(image: Image): Boolean {
        return images.add(image)
    }

    private class PhotoReviewViewHolder internal constructor(itemView: View, onItemClick: ((position: Int) -> Unit)?)
        : RecyclerView.ViewHolder(itemView) {
        val photoView = itemView as PhotoReviewItemView

        init {
            photoView.setOnClickListener {
                onItemClick?.also { it(adapterPosition) }
            }
        }
    }


}
