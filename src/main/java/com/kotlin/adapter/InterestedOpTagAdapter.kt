/*
 * Shows image tag groups as InterestedOpTagImageView rows tinted with confident_orange, and also
 * serves as the TagView and PositionCallbackView for whoever fills it. addTagGroup and clear
 * change the list without notifying, so the caller must trigger a refresh. Row clicks report the
 * row's position, and getSelectedTags collects tags from selected groups.
 */
package com.kotlin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tags.ImageTagGroup
import com.valravo.sister.R
import com.kotlin.model.treatment.Tag
import com.kotlin.view.InterestedOpTagImageView
import ui.view.PositionCallbackView
import ui.view.TagView

internal class InterestedOpTagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TagView, PositionCallbackView {

    private val items: MutableList<ImageTagGroup> = mutableListOf()
    private var clickListener:((Int) -> Unit)? = null

    override fun getData(position: Int): ImageTagGroup = items[position]

    override fun getItemCount(): Int = items.size

    override fun addTagGroup(tag: ImageTagGroup) {
        items.add(tag)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val holder = viewHolder as InterestedOpTagViewHolder
        holder.view.setData(item, R.color.confident_orange)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InterestedOpTagViewHolder(InterestedOpTagImageView(parent.context), clickListener)
    }

    override fun clear() {
        items.clear()
    }

    override fun setOnPositionListener(listener: (Int) -> Unit) {
        // Only holders created after this call receive the listener, because onCreateViewHolder
        // passes the current value at creation.
        clickListener  = listener
    }

    /**
     * For a selected group, the predicate matches every tag not already collected; for an
     * unselected group it matches none. A selected group [A] adds A, a selected group [A, B] has
     * two matches and adds nothing, and an unselected group adds nothing.
     */
    override fun getSelectedTags(): ArrayList<Tag> {
        val selectedTags = ArrayList<Tag>()
        items.forEach {
            // A group contributes a tag only when exactly one of its tags qualifies
            val tag = it.tags.singleOrNull { tag ->
                selectedTags.contains(tag).not() && it.selected
            }
            if(tag != null) {
                selectedTags.add(tag)
            }
        }
        return selectedTags
    }

    private class InterestedOpTagViewHolder(itemView: View, listener : ((Int) -> Unit)?) : RecyclerView.ViewHolder(itemView) {

        val view = itemView as InterestedOpTagImageView

        init {
            view.setOnClickListener {
               // adapterPosition is read when the click happens, so it reflects moves since
               // binding.
               listener?.invoke(adapterPosition)
            }
        }

    }

}
