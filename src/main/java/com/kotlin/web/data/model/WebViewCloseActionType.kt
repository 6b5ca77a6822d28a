package com.kotlin.web.data.model

/**
 * What a web page asks the screen that opened it to do when it closes; passed back as the
 * "action" extra.
 */
enum class WebViewCloseActionType {
    JAPAN_CONSULTATION_CLOSE, JAPAN_CONSULTATION_COMPLETE, EVENT_CONSULTATION, CONCERN_SURVEY_PROCESS
}
