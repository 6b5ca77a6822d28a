package com.kotlin.search.value

/**
 * What the keyword panel lists: recent keywords while the keyword is blank, recommendations otherwise.
 */
enum class SearchRecommendType {
    RECENT,
    RECOMMEND
}
