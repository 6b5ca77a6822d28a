/*
 * Kind of content an evaluation item holds: text, score or photos.
 */
package com.kotlin.evaluation.data.model.enumeration

enum class EvaluationType {
    TEXT,
    SCORE,
    PHOTOS
}
