/*
 * Pairs a treatment tag with a selection flag, unselected by default.
 */
package com.kotlin.model.event

import com.kotlin.model.treatment.Tag

data class OperationMainCategory(
        val tag: Tag,
        val isSelected: Boolean = false
)
