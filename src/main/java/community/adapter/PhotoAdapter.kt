/*
 * Shows the write screen's photo strip: a fixed add-photo button at position 0, followed by one
 * row per entry in `list`. Both row types bind the write view model. Each photo row also binds its
 * index into `list`, which is found by subtracting the leading button from the adapter position.
 */
package community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CommunityBinding4
import app.databinding.CommunityImageBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.community.viewmodel.CommunityWriteViewModel
import com.kotlin.model.Image

class PhotoAdapter(
    private val vm: CommunityWriteViewModel,
    var list: MutableList<Image?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These two values are compared only within this adapter.
     */
    private val addViewType = 1
    private val photoViewType = 2

    // The first item is the add-photo button; the photos follow it.
    override fun getItemCount() = list.count() + 1

    /**
     * Position 0 is always the add button, so an empty list still yields one row. Null entries in
     * `list` still get photo rows.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0) addViewType
        else photoViewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddPhotoViewHolder -> {
                holder.binding.apply {
                    setViewModel(this@PhotoAdapter.vm)
                }
            }
            is PhotoViewHolder -> {
                holder.binding.apply {
                    setViewModel(this@PhotoAdapter.vm)
                    // For example, adapter position 3 binds count 2, the third entry of `list`.
                    setCount(holder.adapterPosition - 1)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == addViewType) {
            AddPhotoViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.community_write_photo_add_view, parent, false)
            )
        } else {
            PhotoViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.community_write_photo_view, parent, false)
            )
        }

    class AddPhotoViewHolder(v: View) : BindingViewHolder<CommunityImageBinding>(v)

    class PhotoViewHolder(v: View) : BindingViewHolder<CommunityBinding4>(v)
}
