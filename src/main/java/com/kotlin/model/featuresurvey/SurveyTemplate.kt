package com.kotlin.model.featuresurvey

import com.google.gson.annotations.Expose

data class SurveyTemplate(
    @Expose
    val title: String,
    @Expose
    val actions: List<SurveyAction>
) {
    /**
     * First exact, case-sensitive match on action; null when none exists.
     */
    fun getPositiveAction(): SurveyAction? = actions.find { it.action == "POSITIVE" }
    fun getNegativeAction(): SurveyAction? = actions.find { it.action == "NEGATIVE" }
}
