/*
 * Lists the entry points a search can come from, such as typed text, deep links or tags.
 */
package com.kotlin.amplitude.search

enum class SearchOrigin {
    TEXT,
    RECOMMENDED,
    RECENT,
    QUICK_OPTAG,
    DEEPLINK,
    LINK_REVIEW_TAG,

    LINK_DOCTOR_DETAIL,
    LINK_HOME_CONCERN,
    LINK_HOME_EVALUATION,
    DOCUMENT_HASHTAG,
    HOSPITAL_OPTAG,
    LINK_EVENT_GROUP_DETAIL

}
