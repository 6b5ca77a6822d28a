/*
 * A Gson-mapped toast payload carrying an optional message text.
 */
package com.kotlin.web.data.model

import com.google.gson.annotations.Expose

data class WebViewToastData(
    @Expose val message: String?
)
