/*
 * Turns treatment tags into a one-entry map of comma-separated tag ids, or null when there are
 * none.
 */
package filter.fenvevex

import com.kotlin.model.treatment.Tag

object TreatmentTagFilter {
    fun tagListToFilterMap(tagList: List<Tag>): Map<String, String>? {
        if (tagList.isNotEmpty()) {
            return mapOf("treatmentCategoryTagIdList" to tagList.joinToString(transform = { it.id.toString() }))
        }
        return null
    }

    fun tagToFilterMap(tag: Tag?): Map<String, String>? {
        // A null tag yields null without calling tagListToFilterMap.
        return tag?.run {
            tagListToFilterMap(listOf(tag))
        }
    }
}
