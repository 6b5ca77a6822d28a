/*
 * The writer of an evaluation, read from a Gson response. The raw nickName is private, and every
 * nickname accessor falls back to the empty_nickname string when it is null or blank.
 */
package com.kotlin.evaluation.data.model.response

import com.valravo.sister.R
import com.google.gson.annotations.Expose
import com.kotlin.model.Resource

data class EvaluationWriter(
    @Expose val id: Long,
    @Expose private val nickName: String?,
    @Expose val level: Int,
    @Expose val profileImage: String?,
    @Expose val country: String?
) {
    fun getNickName(): String? {
        return if (nickName.isNullOrBlank()) Resource.getString(R.string.empty_nickname) else nickName
    }

    /** The display nickname ([getNickName]) under the names the evaluation bindings read. */
    fun getNickname(): String? = getNickName()

    /**
     * Returns the same fallback-aware value under the name getName.
     */
    fun getName(): String? = getNickName()
}
