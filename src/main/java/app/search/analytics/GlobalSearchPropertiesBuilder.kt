/*
 * Builds search analytics properties from the global search view model, reading its state at the
 * moment build is called.
 */
package app.search.analytics

import com.kotlin.extension.joinTreatmentNames
import com.kotlin.search.viewmodel.GlobalSearchViewModel

class GlobalSearchPropertiesBuilder(private val globalSearchViewModel: GlobalSearchViewModel) {
    /**
     * A blank keyword, such as "" or "  ", is sent as null.
     */
    private val keyword: String?
        get() = if (globalSearchViewModel.keyword.isBlank()) null else globalSearchViewModel.keyword

    /**
     * treatmentList is null when the filter has no treatments, because of the safe call.
     */
    fun build(): SearchEventProperties =
        SearchEventProperties(
            keyword = keyword,
            treatmentCategoryTagList = globalSearchViewModel.treatmentTags.joinTreatmentNames(),
            treatmentList = globalSearchViewModel.filterState.treatments?.joinTreatmentNames()
        )
}
