package app.searchfilter

/**
 * The search filter a click opens, as the search-filter click events report it.
 */
enum class SearchFilterType {
    All,
    Location,
    TreatmentCategoryTag,
}
