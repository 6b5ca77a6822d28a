package search.sort

import app.analytics2.RemoteConfigStore
import sort.SortOption

/**
 * Builder utility for constructing sort parameters for API calls.
 */
object SortParamsBuilder {


    /**
     * Builds sort parameters for API calls, falling back to the default option.
     */
    fun buildSortParams(sortOption: SortOption?): Map<String, String> {
        // Each key falls back on its own. A null option yields DEFAULT's query and asc values.
        return mapOf(
            "sort" to (sortOption?.query ?: SortOption.DEFAULT.query),
            "asc" to (sortOption?.asc ?: SortOption.DEFAULT.asc),
        )
    }

    /**
     * Gets available sort options from remote config, or the built-in list when it is empty.
     */
    fun getSortOptions(): List<SortOption> {
        val hospitalTabSortOrder = RemoteConfigStore.getHospitalTabSortOrder()
        // A non-empty remote list is returned as is, in its own order. An empty one yields the six
        // built-in options in the order listed.
        return hospitalTabSortOrder.ifEmpty {
            listOf(
                SortOption.DEFAULT,
                SortOption.EVENT_COUNT,
                SortOption.REVIEW_COUNT,
                SortOption.VIEW_COUNT,
                SortOption.RATING,
                SortOption.CREATE_TIME
            )
        }
    }

}
