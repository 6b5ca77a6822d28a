/*
 * Pairs a category with its rating, which starts at zero.
 */
package com.kotlin.model

data class EvalCategoryEvaluation(
    val evalCategory: EvalCategory,
    val rating: Float = 0.0F
) {
    /**
     * Returns a new instance and leaves the receiver unchanged, like copy.
     */
    fun setRating(rating: Float): EvalCategoryEvaluation {
        return EvalCategoryEvaluation(
            evalCategory = evalCategory,
            rating = rating
        )
    }
}
