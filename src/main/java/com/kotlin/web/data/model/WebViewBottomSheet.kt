/*
 * Gson model for a bottom-sheet request, holding a nullable url.
 */
package com.kotlin.web.data.model

import com.google.gson.annotations.Expose

data class WebViewBottomSheet(
        @Expose val url: String?
)
