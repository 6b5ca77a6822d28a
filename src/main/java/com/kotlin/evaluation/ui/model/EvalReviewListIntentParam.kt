/*
 * Parcelable bundle of an entity type and id, plus an optional evaluation id (default -1), a tag
 * string and a description.
 */
package com.kotlin.evaluation.ui.model

import android.os.Parcelable

import com.kotlin.enumeration.EntityType

import kotlinx.parcelize.Parcelize

@Parcelize
data class EvalReviewListIntentParam(
    val entityType: EntityType,
    val entityId: Long,
    val evaluationId: Long = -1,
    val operationTagList: String? = null,
    val evalReviewInfoDescription: String? = null,
) : Parcelable
