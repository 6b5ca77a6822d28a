/*
 * Gson-exposed survey title and actions, with lookups for the positive and negative choices.
 */
package com.kotlin.model.featuresurvey

import com.google.gson.annotations.Expose

data class SurveyTemplate(
    @Expose
    val title: String,
    @Expose
    val actions: List<SurveyAction>
) {
    /**
     * First action whose code is exactly "POSITIVE", or null if there is none; the list is
     * searched again on every access.
     */
    val positiveAction: SurveyAction? get() = actions.find { it.action == "POSITIVE" }
    val negativeAction: SurveyAction? get() = actions.find { it.action == "NEGATIVE" }
}
