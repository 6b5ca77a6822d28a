/*
 * Holds tags shown together under one name and image pair, with a mutable selected flag; the first
 * tag's id serves as its diff identity.
 */
package app.tags

import com.kotlin.extension.ImagePair
import com.kotlin.model.treatment.Tag
import app.category.DiffIdentifiable

class ImageTagGroup(
    val imageUrls: ImagePair,
    val nameToShow: String,
    var selected: Boolean,
    vararg relatedOpTags: Tag
) :
    DiffIdentifiable {
    val tags: MutableList<Tag> = mutableListOf<Tag>()

    init {
        for (tag in relatedOpTags) tags.add(tag)
    }

    fun hasTagId(tagId: Long): Boolean {
        for (_tag in tags) if (_tag.id == tagId) return true
        return false
    }

    val firstTag: Tag?
        get() = if (tags.size > 0) tags.get(0) else null

    /**
     * Falls back to "-1" when the group has no tags.
     */
    override fun getDiffId(): String {
        return firstTag?.id?.toString() ?: "-1"
    }
}
