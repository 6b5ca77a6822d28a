/*
 * Pairs a possibly null server code with a mutable selection flag.
 */
package com.kotlin.localmodel

import com.kotlin.model.Code

data class CodeWrapper(
    val code: Code?,
    var isSelected: Boolean = false,
)
