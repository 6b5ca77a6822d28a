package searchfilter

/**
 * The kind of search filter a click-tracking event reports.
 */
enum class SearchFilterType {
    All,
    Location,
    TreatmentCategoryTag
}
