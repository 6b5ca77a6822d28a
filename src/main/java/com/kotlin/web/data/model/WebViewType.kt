/*
 * The kinds of web page a WebViewParam can open; NORMAL is the default.
 */
package com.kotlin.web.data.model

enum class WebViewType {
    NORMAL, CHANNEL_TALK, CHANNEL_TALK_LOGIN, JP_RESERVATION, CONCERN_SURVEY, EVENT, RESERVATION_STATUS_DETAIL, MY_POINT, CONSULTATION_DONE
}
