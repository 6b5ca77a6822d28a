package com.kotlin.enumeration

/**
 * State of a paged list: resting, reloading from the first page, loading the next page, or failed.
 */
enum class PaginationStatus {
    IDLE,
    REFRESHING,
    LOADING_MORE,
    ERROR,
}
