/*
 * Gson request body holding a single non-null member id field.
 */
package com.kotlin.model.member

import com.google.gson.annotations.Expose

data class BlockMemberRequest(
    @Expose
    val memberId: Long
)
