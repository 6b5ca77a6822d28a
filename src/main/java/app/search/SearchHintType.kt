/*
 * Lists the kinds of search hint, from plain text and recent entries to link targets.
 */
package app.search

enum class SearchHintType {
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
