/*
 * Lists treatments as rows, with a favorite state taken from each treatment's isSelected flag.
 * Rows are diffed by id. Every bind passes the treatment, its flag, the click listener and two
 * hashtag drawables loaded once for the adapter.
 */
package com.kotlin.home.ui.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valravo.sister.App
import com.valravo.sister.R
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.treatment.Treatment

@Suppress("UNCHECKED_CAST")
class TreatmentAdapter(
    private val clickListener: (Treatment) -> Unit,
    id: Long?,
    type: WidgetType?
) : ListAdapter<Treatment, FavoriteTreatmentViewHolder>(object :
    DiffUtil.ItemCallback<Treatment>() {

    /**
     * Contents match only when the selection flags agree and the items are equal, so a change in
     * selection alone rebinds the row.
     */
    override fun areContentsTheSame(oldItem: Treatment, newItem: Treatment): Boolean {
        return oldItem.isSelected == newItem.isSelected && oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Treatment, newItem: Treatment): Boolean {
        return oldItem.id == newItem.id
    }

}) {

    // Loaded from the application context when the adapter is built, and shared by every row.
    private val hashtagIcon = ContextCompat.getDrawable(App.appContext, R.drawable.ic_etc_hashtag)
    private val selectedHashtagIcon =
        ContextCompat.getDrawable(App.appContext, R.drawable.ic_etc_hashtag_selected)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteTreatmentViewHolder {
        return FavoriteTreatmentViewHolder(parent)
    }

    override fun onBindViewHolder(holder: FavoriteTreatmentViewHolder, position: Int) {
        val data = getItem(position)

        holder.binding.setTreatment(data)
        holder.binding.setFavorite(data.isSelected)
        holder.binding.setOnSelect(clickListener)
        holder.binding.setIcon(hashtagIcon)
        holder.binding.setPlaceholder(selectedHashtagIcon)
    }

}
