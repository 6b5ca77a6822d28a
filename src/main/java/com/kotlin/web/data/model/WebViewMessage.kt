/*
 * Gson model of a bridge message. WebViewMessageTypeAdapter reads its type, and the payload's
 * Kotlin default is an empty JsonObject.
 */
package com.kotlin.web.data.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter

data class WebViewMessage(
        @Expose @JsonAdapter(WebViewMessageTypeAdapter::class) val type: WebViewMessageType,
        @Expose val payload: JsonElement = JsonObject(),
)
