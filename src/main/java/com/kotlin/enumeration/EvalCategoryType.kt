/*
 * Evaluation categories; TOTAL is the only one defined here.
 */
package com.kotlin.enumeration

enum class EvalCategoryType {
    TOTAL,
}
