/*
 * A Parcelable summary that pairs an entity and operation type with a hospital name and its
 * average rating.
 */
package com.kotlin.model.event

import android.os.Parcelable
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.OperationType
import kotlinx.parcelize.Parcelize

@Parcelize
data class EvalReview(
        val id: Long,
        val entityType: EntityType,
        val operationType: OperationType,
        val ratingAvg: Float,
        val hospitalName: String
) : Parcelable
