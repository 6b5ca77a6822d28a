/*
 * Two-payload form of the state wrapper, with mutable state and data fields; its factories leave
 * both payloads null except initial and result.
 */
package com.kotlin.model

class Result2<T1, T2>(var now: Now = Now.Initial, var data1: T1? = null, var data2: T2? = null) {

    var reason: String? = null

    /**
     * Like the error factory, this constructor maps a null reason to an empty string.
     */
    constructor(now: Now = Now.Initial, data1: T1? = null, data2: T2? = null, reason: String?) : this(now, data1, data2) {
        this.reason = reason ?: ""
    }

    companion object {

        fun <T1, T2> initial(data1: T1? = null, data2: T2? = null): Result2<T1, T2> = Result2(Now.Initial, data1, data2)

        fun <T1, T2> loading(): Result2<T1, T2> = Result2(Now.Loading, null, null)

        /**
         * A null reason becomes an empty string, so reason is non-null right after this call.
         */
        fun <T1, T2> error(reason: String?): Result2<T1, T2> = Result2<T1, T2>(Now.Error, null, null).apply {
            this.reason = reason ?: ""
        }

        fun <T1, T2> networkError(): Result2<T1, T2> = Result2(Now.NetworkError, null, null)

        fun <T1, T2> result(data1: T1, data2: T2): Result2<T1, T2> = Result2(Now.Result, data1, data2)

        fun <T1, T2> empty(): Result2<T1, T2> = Result2(Now.Empty, null, null)
    }
}
