/*
 * Gson model of an API call: a path, a MethodType method and an optional raw JSON body.
 */
package com.kotlin.web.data.model

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose

data class WebViewData(
        @Expose val path: String,

        @Expose val method: MethodType,

        @Expose val body: JsonElement?,
)
