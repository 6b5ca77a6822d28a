/*
 * isLoadingOrSuccess accepts Loading and Result only; null and other stages give false.
 */
package com.kotlin.model

/**
 * Stage of a [Result].
 */
enum class Now {
    Initial,
    Loading,
    Result,
    Empty,
    Error,
    NetworkError,
}

fun isLoadingOrSuccess(now: Now?): Boolean = now == Now.Loading || now == Now.Result
