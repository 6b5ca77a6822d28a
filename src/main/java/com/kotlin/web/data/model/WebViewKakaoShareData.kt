/*
 * Gson model of a share request: a template id plus optional string arguments.
 */
package com.kotlin.web.data.model

import com.google.gson.annotations.Expose

data class WebViewKakaoShareData(
    @Expose val templateId: String,
    @Expose val templateArgs: HashMap<String, String>?,
)
