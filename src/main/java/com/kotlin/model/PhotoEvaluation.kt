/*
 * Wraps a list of Image objects as one evaluation payload.
 */
package com.kotlin.model

data class PhotoEvaluation(val images: ArrayList<Image>)
