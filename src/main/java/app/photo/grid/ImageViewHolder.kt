/*
 * Row holder whose item view is a bare ImageView built in code, filling its parent and fitting the
 * image centered without cropping.
 */
package app.photo.grid

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(ImageView(parent.context).apply {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    scaleType = ImageView.ScaleType.FIT_CENTER
}) {
    val imageView: ImageView = itemView as ImageView
}
