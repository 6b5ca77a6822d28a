/*
 * Shows a list of TreatmentSummaryVideo rows through one data-bound holder type. Diffing uses
 * originUri for identity and equals for content. The click callback takes two Int values and is
 * handed unchanged to each row's binding.
 */
package com.kotlin.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TreatmentSummaryVideoBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.model.search.TreatmentSummaryVideo

class TreatmentSummaryVideoAdapter(
    private val viewType: Int,
    private val itemClickListener: (Int, Int) -> Unit,
) : ListAdapter<TreatmentSummaryVideo, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<TreatmentSummaryVideo>() {
    override fun areContentsTheSame(
        oldItem: TreatmentSummaryVideo,
        newItem: TreatmentSummaryVideo
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: TreatmentSummaryVideo,
        newItem: TreatmentSummaryVideo
    ): Boolean {
        // Two entries with the same originUri count as one item, so a change to its other fields
        // rebinds that row in place.
        return oldItem.originUri == newItem.originUri
    }
}) {

    class VideoViewHolder(parent: ViewGroup) :
        BindingViewHolder<TreatmentSummaryVideoBinding>(
            LayoutInflater.from(parent.context).inflate(
                R.layout.treatment_summary_video_item_view,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * onCreateViewHolder always returns VideoViewHolder, so this branch runs for every row.
         */
        when (holder) {
            is VideoViewHolder -> {
                holder.binding.setLikeCount(viewType)
                holder.binding.setViewCount(position)
                holder.binding.setVideo(getItem(position))
                holder.binding.setClickListener(itemClickListener)
            }
        }
    }

    // Inside this method, viewType refers to the parameter, which shadows the constructor
    // property. The parameter goes unused because there is only one holder type.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return VideoViewHolder(parent)
    }

}
