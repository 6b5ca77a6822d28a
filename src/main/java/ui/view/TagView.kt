package ui.view

import app.tags.ImageTagGroup
import com.kotlin.model.treatment.Tag

/**
 * getSelectedTags returns Tag items, while getData returns an ImageTagGroup by position.
 */
interface TagView {

    fun clear()

    fun getSelectedTags(): ArrayList<Tag>

    fun addTagGroup(tag: ImageTagGroup)

    fun notifyDataSetChanged()

    fun notifyItemChanged(position: Int)

    fun getData(position: Int): ImageTagGroup
}
