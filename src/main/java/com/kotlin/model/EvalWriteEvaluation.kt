/*
 * Holds written evaluation text; null is allowed.
 */
package com.kotlin.model

data class EvalWriteEvaluation(
    val evaluation: String?
)
