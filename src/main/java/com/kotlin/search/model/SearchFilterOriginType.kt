package com.kotlin.search.model

/**
 * What a search filter node stands for: a concern (treatment category tag) or one of its treatments.
 */
enum class SearchFilterOriginType {
    TREATMENT_CATEGORY_TAG,
    TREATMENT
}
