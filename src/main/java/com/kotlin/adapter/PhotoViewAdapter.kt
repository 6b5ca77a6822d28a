/*
 * Displays up to maxCount images in a RecyclerView using a data-bound card layout. Tapping a card
 * opens the app photo viewer on the whole image list. Each configuration property calls
 * notifyDataSetChanged when it is assigned, so a change redraws all items. Assigning a new images
 * list is noticed, but changing the existing list in place is not.
 */
package com.kotlin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadingCardBinding
import app.treatment.mapper.toPhoto
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.kotlin.base.BindingViewHolder
import com.kotlin.model.Image

class PhotoViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var maxCount: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var columnCount: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var photoSpacing: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var editable: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var images: ArrayList<Image> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        // A maxCount of 0 means no limit; with maxCount 4 and 6 images, 4 cards are shown.
        return if (maxCount != 0 && images.size >= maxCount) maxCount else images.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as PhotoViewHolder).binding
        binding.setIndex(columnCount)
        binding.setImage(images[position])
        binding.setCount(photoSpacing)
        // The badge count receives the full image count, not the number of cards shown, and
        // setLimit receives this item's position.
        binding.setBadgeCount(images.size)
        binding.setLoading(editable)
        binding.setLimit(position)
        binding.setClickListener(View.OnClickListener { v ->
            openPhotoViewer(position, v)
        })

    }

    private class PhotoViewHolder internal constructor(itemView: View) : BindingViewHolder<LoadingCardBinding>(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.photo_view_item, parent, false))
    }

    private fun openPhotoViewer(position: Int,view: View) {
        val context = view.context
        // The viewer receives every image, including any hidden by maxCount, and starts at the
        // tapped image's originImageUrl. onItemClickListener runs only after the viewer has been
        // opened.
        val photos = ArrayList(images.map { it.toPhoto() })
        AppRouter.openPhotoViewerPhotos(context, photos, images[position].originImageUrl)
        onItemClickListener?.also { it(position) }
    }
}
