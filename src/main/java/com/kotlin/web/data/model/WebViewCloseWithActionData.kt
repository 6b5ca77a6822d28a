/*
 * Gson model carrying the WebViewCloseActionType to apply on close.
 */
package com.kotlin.web.data.model

import com.google.gson.annotations.Expose

data class WebViewCloseWithActionData(
    @Expose val action: WebViewCloseActionType,
)
