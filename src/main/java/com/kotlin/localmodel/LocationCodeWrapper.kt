/*
 * Pairs a Code with mutable selection state and a hospital count.
 */
package com.kotlin.localmodel

import com.kotlin.model.Code

data class LocationCodeWrapper(
    val code: Code,
    var isSelected: Boolean = false,
    var hospitalCount: Int = 0
)
