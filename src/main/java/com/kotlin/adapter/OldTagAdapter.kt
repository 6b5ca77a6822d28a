/*
 * Displays tags as selectable tiles in a RecyclerView and reports the chosen tags to a callback.
 * setTags wraps each tag in a TagGroup holding its icons, display text and selected flag. The
 * selection methods and row clicks flip those flags, refresh rows and then send the derived
 * selectedTags list to the listener. Subclasses may change how rows are made and bound through
 * createTagViewHolder and bindTag, while counting, binding and click handling stay fixed.
 */
package com.kotlin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tags.TagGroup
import com.valravo.sister.R
import com.kotlin.extension.getPartsIcons
import com.kotlin.model.tag.OldTag
import com.kotlin.util.logException
import com.kotlin.util.showToast
import com.kotlin.view.InterestedOldTagImageView
import callback.Callback

open class OldTagAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Upper bound on the size of selectedTags when a new tile is picked; the default leaves it
     * unbounded.
     */
    private var maxSelectable = Int.MAX_VALUE
    private var selectionListener: Callback<List<OldTag>>? = null
    private val tagWrappers = mutableListOf<TagGroup>()
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    constructor(context: Context, maxSelectable: Int): this(context) {
        this.maxSelectable = maxSelectable
    }

    private fun getTagWrapper(index: Int): TagGroup? {
        return tagWrappers.getOrNull(index)
    }

    open fun createTagViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val imageView = InterestedOldTagImageView(parent.context)
        return InterestedTagViewHolder(imageView)
    }

    open fun bindTag(viewHolder: RecyclerView.ViewHolder, tag: TagGroup) {
        (viewHolder as InterestedTagViewHolder).tagImageView.setData(tag, R.color.confident_orange)
    }

    /**
     * Null or empty input returns without notifying the listener. Otherwise it marks each wrapper
     * whose related tags include one of the given tag strings. Wrappers already selected stay
     * selected, so selection only grows here.
     */
    fun selectTags(preSelectedTags: List<String>?) {
        if (preSelectedTags.isNullOrEmpty()) return
        tagWrappers.forEach { wrapper ->
            if (wrapper.relatedTags.any{ preSelectedTags.contains(it.tag) }) wrapper.selected = true
        }
        notifyDataSetChanged()
        selectionListener?.onResult(selectedTags)
    }

    /**
     * Matches through hasTag by title and refreshes only the rows it marks. An empty list still
     * sends the current selection to the listener.
     */
    fun selectTagsByName(preSelectedTags: List<String>?) {
        if (preSelectedTags == null) return
        preSelectedTags.forEach { title ->
            tagWrappers.forEachIndexed {
                index, wrapper -> if (wrapper.hasTag(title)) {
                        wrapper.selected = true
                        notifyItemChanged(index)
                    }
            }
        }
        selectionListener?.onResult(selectedTags)
    }

    fun setSelectionListener(listener: Callback<List<OldTag>>) {
        selectionListener = listener
    }

    /**
     * Replaces all wrappers with unselected ones. It indexes the first two icons from
     * getPartsIcons, so that result must hold at least two.
     */
    fun setTags(tags: List<OldTag>?) {
        tagWrappers.clear()
        tags?.forEach{
            val parts = it.getPartsIcons()
            val tagWrapper = TagGroup(parts[0], parts[1], it.getDisplayTag(), false, it)
            tagWrappers.add(tagWrapper)
        }
        notifyDataSetChanged()
    }

    final override fun getItemCount(): Int {
        return tagWrappers.count()
    }

    final override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val tagWrapper = getTagWrapper(position) ?: return
        bindTag(viewHolder, tagWrapper)

        viewHolder.itemView.setOnClickListener {
            try {
                // The limit counts tags, not tiles. With maxSelectable 3 and selected tiles
                // contributing 3 distinct tags, picking another tile shows the toast, while
                // deselecting a tile is always allowed.
                if (!tagWrapper.selected && selectedTags.size >= maxSelectable)  {
                    showToast(context.getString(R.string.max_selectable_format, maxSelectable))
                    return@setOnClickListener
                }

                tagWrapper.selected = tagWrapper.selected.not()
                notifyItemChanged(position)

                selectionListener?.onResult(selectedTags)
            } catch (e: Exception){
                logException(e)
            }
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createTagViewHolder(inflater, parent)
    }

    /**
     * Collects the related tags of selected wrappers, skipping equal duplicates and keeping
     * first-seen order: selected A with x, y and selected B with y, z give x, y, z.
     */
    val selectedTags: List<OldTag>
        get() {
            val selectedTags = mutableListOf<OldTag>()
            for (wrapper in tagWrappers) {
                wrapper.relatedTags?.forEach {
                    if (!selectedTags.contains(it)) {
                        if (wrapper.selected) {
                            selectedTags += it
                        }
                    }
                }
            }
            return selectedTags
        }

    /**
     * Works like selectedTags but deduplicates by tag string, so two distinct tags sharing a
     * string appear once.
     */
    val selectedTagNames: List<String>
        get() {
            val selectedTags = mutableListOf<String>()
            for (wrapper in tagWrappers) {
                wrapper.relatedTags?.forEach {
                    if (!selectedTags.contains(it.tag)) {
                        if (wrapper.selected) {
                            selectedTags.add(it.tag)
                        }
                    }
                }

            }
            return selectedTags
        }

    class InterestedTagViewHolder(val tagImageView: InterestedOldTagImageView) : RecyclerView.ViewHolder(tagImageView)
}
