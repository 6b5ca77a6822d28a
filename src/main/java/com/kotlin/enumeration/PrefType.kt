/*
 * Each entry is a bare name with no value type or default attached. Nothing here ties a key to the
 * kind of value stored under it, so readers and writers must agree on that themselves.
 */
package com.kotlin.enumeration

// Preference 에 저장할 데이터 종류
enum class PrefType {
    RECENT_CONSULTATION_TYPE,
    RECENT_PUSH_NUDGE_DIALOG_VISIBILITY_TYPE,
    AMPLITUDE_COMPLETE_PUSH_POPUP,
    CODE,
    MARKETING_FUNNEL,
    WIDGET_RANK_AB_TYPE,
    COUNTRY_FILTER_LIST,
    SELECTED_REGION_LIST,
    SEARCH_REGION_FILTER_CLICK_COUNT,
    SEARCH_REGION_FILTER_CLICK_COUNT_ON_EVENT_TOTAL,
    IS_FIRST_REVIEW_HOSPITAL_CLICK_NUDGE_CLICK,
    HOSPITAL_TAB_CLICKED,
    DATA_LOG_PROFILE,
    RECENT_SEARCH_KEYWORD,
    PAYMENT_METHOD,

    ;
}
