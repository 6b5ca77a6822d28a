package com.kotlin.web.data.model.japan

/**
 * What a Japanese consultation web page is opened for; type is sent as the body's entityType.
 */
enum class WebViewJpEntityType(val type: String) {
    EVENT("EVENT"),
}
