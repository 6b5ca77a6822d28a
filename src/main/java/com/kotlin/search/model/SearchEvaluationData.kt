/*
 * Pairs evaluation search results and their search alias with a non-null list of translations.
 */
package com.kotlin.search.model

import com.kotlin.model.Evaluation
import com.kotlin.model.locale.Translate
import com.kotlin.model.search.SearchAlias

data class SearchEvaluationData(
    val searchAlias: SearchAlias,
    val data: List<Evaluation>,
    val translates : List<Translate>
)
