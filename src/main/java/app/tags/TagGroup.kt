/*
 * Groups old-style tags under a display name with a group id, sort order and mutable selection;
 * the first tag serves as its diff identity.
 */
package app.tags

import com.kotlin.model.tag.OldTag
import app.category.DiffIdentifiable

class TagGroup(
    val groupId: Int,
    val sortOrder: Int,
    val nameToShow: String,
    var selected: Boolean,
    vararg relatedOpTags: OldTag
) :
    DiffIdentifiable {
    val relatedTags: MutableList<OldTag> = mutableListOf<OldTag>()

    init {
        for (tag in relatedOpTags) relatedTags.add(tag)
    }

    /**
     * Exact, case-sensitive match on the tag string; a null argument returns false.
     */
    fun hasTag(tag: String?): Boolean {
        if (tag == null) return false
        for (_tag in relatedTags) if (_tag.tag == tag) return true
        return false
    }

    val firstTag: OldTag?
        get() = if (relatedTags.size > 0) relatedTags.get(0) else null

    override fun getDiffId(): String {
        return firstTag?.id?.toString() ?: "-1"
    }
}
