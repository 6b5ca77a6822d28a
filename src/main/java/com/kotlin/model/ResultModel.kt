/*
 * Base response fields for Gson: success flag, reason, message code and paging counters, plus
 * helpers that map msgCode to ServerExceptionCode and work out the next page.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.ServerExceptionCode

open class ResultModel {
    private val DEFAULT_LENGTH = 20L
    @Expose
    @SerializedName("succeeded")
    var isSucceeded: Boolean = false
    @JvmField
    @Expose
    var reason: String? = ""
    @Expose
    var msgCode: String? = ""
    @Expose
    var start: Long = 0
    @Expose
    var length: Long = DEFAULT_LENGTH
    @Expose
    var recordsTotal: Long = 0
    @Expose
    var recordsFiltered: Long = 0
    @Expose
    var draw: Long = 0

    val exceptionCode: ServerExceptionCode? get() = ServerExceptionCode.findWithCode(msgCode)

    /**
     * Returns start plus length as Int; start 0 and length 20 give 20.
     */
    fun getNextPage(): Int = Math.ceil((start + length).toDouble()).toInt()

    /**
     * With recordsFiltered 45, start 20 and length 20: 45 > 40, so more records remain.
     */
    fun hasMore(): Boolean = recordsFiltered > start + length

    fun isMemberBlocked() = msgCode == ServerExceptionCode.MEMBER_BLOCKED.code

    fun isServerChecking() = msgCode == ServerExceptionCode.SERVER_CHECKING.code
}
