/*
 * Categorizes an evaluation photo as receipt, before, after or unknown.
 */
package com.kotlin.evaluation.data.model.enumeration

enum class PhotoCategory {
    RECEIPT, BEFORE, AFTER, UNKNOWN
}
