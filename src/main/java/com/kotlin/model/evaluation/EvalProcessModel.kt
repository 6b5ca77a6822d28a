/*
 * Pairs a Float rating with an EvalProcess value, both exposed to Gson.
 */
package com.kotlin.model.evaluation

import com.google.gson.annotations.Expose
import com.kotlin.evaluation.data.model.enumeration.EvalProcess

data class EvalProcessModel(
		@Expose val rating: Float,
		 @Expose val evalProcess: EvalProcess)
