/*
 * Pairs a Now state with optional data and a reason; companion factories build each state, and
 * error can also carry data.
 */
package com.kotlin.model

class Result<T>(val now: Now = Now.Initial, val data: T? = null) {

    var reason: String? = null

    /**
     * Unlike the primary constructor, which leaves reason null, this one turns a null reason into
     * an empty string.
     */
    constructor(now: Now = Now.Initial, data: T? = null, reason: String?) : this(now, data) {
        this.reason = reason ?: ""
    }

    companion object {
        fun <T> initial(data: T? = null): Result<T> = Result(Now.Initial, data)

        fun <T> loading(data: T? = null): Result<T> = Result(Now.Loading, data)

        fun <T> error(reason: String? = null, data: T? = null): Result<T> = Result(Now.Error, data).apply {
            this.reason = reason ?: ""
        }

        fun <T> networkError(): Result<T> = Result(Now.NetworkError, null)

        fun <T> result(data: T): Result<T> = Result(Now.Result, data)

        fun <T> empty(): Result<T> = Result(Now.Empty, null)
    }
}
