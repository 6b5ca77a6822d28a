package app.searchfilter

/**
 * The search filter a click went to, as the analytics trackers report it.
 */
enum class SearchFilterType {
    Location,
    TreatmentCategoryTag,
    All
}
