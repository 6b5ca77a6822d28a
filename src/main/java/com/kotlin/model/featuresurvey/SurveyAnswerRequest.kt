/*
 * Body for a survey answer; every construction stamps the payload with the current screen.
 */
package com.kotlin.model.featuresurvey

import com.google.gson.annotations.Expose
import com.kotlin.util.ScreenTracker

data class SurveyAnswerRequest(
    @Expose
    val action: String?,
    @Expose
    val payload: MutableMap<String, Any>
) {
    init {
        // Writes into the caller's own map and replaces any tab_name already in it.
        payload["tab_name"] = ScreenTracker.getCurrentScreen()
    }
}
