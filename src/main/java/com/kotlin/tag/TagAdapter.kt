/*
 * RecyclerView adapter that shows each tag through a data-binding layout, binding both the tag and
 * the shared view model into every row so row actions can reach it; item ids come from tag ids.
 */
package com.kotlin.tag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OldTagBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.model.tag.OldTag

class TagAdapter(var items: ArrayList<OldTag> = ArrayList(), val vm: TagViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = items.size

    /**
     * Stable ids rely on tag ids being unique within the list.
     */
    override fun getItemId(position: Int): Long = items[position].id

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).binding.apply {
            setOldTag(items[position])
            setTagViewModel(vm)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.area_of_concern_tag_item_view, parent, false)
        return ViewHolder(view)
    }

    private class ViewHolder(v: View) : BindingViewHolder<OldTagBinding>(v)
}
