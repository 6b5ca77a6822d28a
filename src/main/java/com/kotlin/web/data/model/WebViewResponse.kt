/*
 * An event name paired with its raw JSON data, mapped by Gson.
 */
package com.kotlin.web.data.model

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose

data class WebViewResponse constructor(
    @Expose val event: String,
    @Expose val data: JsonElement
)
