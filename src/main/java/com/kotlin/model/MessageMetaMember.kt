/*
 * Per-member conversation metadata, a block flag and last read time, both null until set.
 */
package com.kotlin.model

data class MessageMetaMember(
    var block: Boolean? = null,
    var lastReadTime: Long? = null
)
