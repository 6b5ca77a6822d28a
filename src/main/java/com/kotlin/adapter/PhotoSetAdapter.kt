/*
 * Shows the chosen photos followed by one add tile, which appears only while fewer photos than
 * maxPhotoCount are present. Positions inside the photo list become photo items bound to the
 * select and delete listeners. The position after the last photo becomes the add item bound to
 * addListener. Both kinds use data-binding holders inflated from their own layouts.
 */
package com.kotlin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageDetailBinding
import app.databinding.SimpleItemBinding
import app.ui.callbacks.ActionHandler
import app.ui.callbacks.ImageClickListener
import app.ui.callbacks.ImageSelectListener
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.model.Image

@StabilityInferred(parameters = 0)
class PhotoSetAdapter(
        var maxPhotoCount: Int = 0,
        var photos: ArrayList<Image> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes. They are compared only with each other to choose a layout.
     */
    private var photoType = 0
    private val addType = 1

    var addListener: ActionHandler? = null
    var selectListener: ImageSelectListener? = null
    var deleteListener: ImageClickListener? = null

    override fun getItemCount(): Int {
        // With maxPhotoCount 5 and 3 photos this returns 4, the last being the add tile. With 5
        // photos it returns 5 and no add tile. With the default 0, only photos are shown.
        return if(photos.size < maxPhotoCount) photos.size + 1 else photos.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position just after the last photo is normally asked for here, and it gets the
        // add type.
        return if(position >= 0 && position < photos.size) photoType else addType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Listeners are set again on every bind, so later assignments to the listener fields reach
        // recycled rows.
        if(holder is PhotoViewHolder) {
            holder.binding.setSecondaryData(deleteListener)
            holder.binding.setPrimaryData(selectListener)
            holder.binding.setImage(photos[position])
        } else if(holder is AddPhotoViewHolder) {
            holder.binding.setItem(addListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view: View
        return if (viewType == photoType) {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            view = LayoutInflater.from(parent.context).inflate(R.layout.photo_set_normal_photo_item, parent, false)
            PhotoViewHolder(view)
        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.photo_set_normal_add_item, parent, false)
            AddPhotoViewHolder(view)
        }
    }

    /**
     * The binding comes from BindingViewHolder. These classes only fix its binding type for each
     * layout.
     */
    private class PhotoViewHolder(itemView: View) : BindingViewHolder<ImageDetailBinding>(itemView)
    private class AddPhotoViewHolder(itemView: View) : BindingViewHolder<SimpleItemBinding>(itemView)
}
