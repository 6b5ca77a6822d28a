/*
 * Holds the three search values sent with a search analytics event and converts them into Braze
 * AppboyProperties.
 */
package app.search.analytics

import analytics.BrazeModel
import analytics.BrazePropertyKey
import analytics.setStringProperty
import com.appboy.models.outgoing.AppboyProperties

data class SearchEventProperties(
    val keyword: String?,
    val treatmentCategoryTagList: String?,
    val treatmentList: String?
) : BrazeModel() {
    /**
     * Each field is written under its own BrazePropertyKey through setStringProperty, including
     * fields that are null.
     */
    fun toProperties(): AppboyProperties =
        AppboyProperties().apply {
            setStringProperty(BrazePropertyKey.keyword, keyword)
            setStringProperty(BrazePropertyKey.treatment_category_tag_list, treatmentCategoryTagList)
            setStringProperty(BrazePropertyKey.treatment_list, treatmentList)
        }

    /**
     * Overridden so that the logged form is labelled Search.
     */
    override fun toString(): String =
        "Search(keyword=$keyword, treatmentCategoryTagList=$treatmentCategoryTagList, treatmentList=$treatmentList)"
}
