/*
 * Lists the kinds of search filters and sorts; each search tab type picks one of the sort kinds as
 * its sortType.
 */
package com.kotlin.search.value

enum class SearchFilterType {
    KEYWORD,
    TREATMENT_CATEGORY_TAG,
    TREATMENT,
    OP_TAG,
    GENDER,
    LOCATION,
    COST,
    SUPPORT_LANG,
    SORT,
    EVALUATION_SORT,
    REVIEW_SORT,
    EVENT_SORT,
    COMMUNITY_SORT,
    HOSPITAL_SORT,
    DOCTOR_SORT,
    ETC,
    REGION,
    CCTV,
    PURCHASABLE,
    SINGLE_TREATMENT,
    TREATMENT_GROUP
}
