package com.kotlin.search.model

/**
 * The remote config "hospital_country_filter_on_search" names one of these; any other value means Default.
 */
enum class SearchCountryFilterType {
    Default
}
