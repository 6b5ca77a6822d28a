/*
 * Gson request whose four fields all default to null, so callers can set any subset of them.
 */
package com.kotlin.model.member

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.Gender

data class MemberOptionalRequest(
    @Expose
    val sex: Gender? = null,

    @Expose
    val birthYear: Int? = null,

    @Expose
    val favoritePlaces: List<String>? = null,

    @Expose
    val opTagList: List<String>? = null
)
