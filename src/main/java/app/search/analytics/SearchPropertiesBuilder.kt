/*
 * Builds the same search event properties from the search filter view model, taking the tags from
 * its tags and the treatments from its search condition.
 */
package app.search.analytics

import com.kotlin.extension.joinTreatmentNames
import com.kotlin.fenvevex.viewmodel.SearchFilterViewModel

class SearchPropertiesBuilder(private val searchManager: SearchFilterViewModel) {
    /**
     * Blank keywords become null, the same as in GlobalSearchPropertiesBuilder.
     */
    private val keyword: String?
        get() = if (searchManager.keyword.isBlank()) null else searchManager.keyword

    fun build(): SearchEventProperties =
        SearchEventProperties(
            keyword = keyword,
            treatmentCategoryTagList = searchManager.tags.joinTreatmentNames(),
            treatmentList = searchManager.condition.getTreatmentList()?.joinTreatmentNames()
        )
}
