package com.kotlin.enumeration

/**
 * The screen banners are fetched for; sent by name.
 */
enum class TargetView {
    REVIEW_MAIN,
    MY_PAGE,
    EVENT_DETAIL,
    CONSULTATION_LIST,
}
