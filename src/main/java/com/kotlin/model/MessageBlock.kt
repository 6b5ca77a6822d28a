/*
 * Blocker and blockee member ids plus whether the block is in effect.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose

data class MessageBlock(
    @Expose
    val blocker: Long? = null,
    @Expose
    val blockee: Long? = null,
    @Expose
    val blocked: Boolean = false
)
