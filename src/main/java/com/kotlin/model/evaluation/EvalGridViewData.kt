/*
 * Wraps a list of Evaluation objects as one immutable value.
 */
package com.kotlin.model.evaluation

import com.kotlin.model.Evaluation

data class EvalGridViewData(
		val evalList: List<Evaluation>
)
