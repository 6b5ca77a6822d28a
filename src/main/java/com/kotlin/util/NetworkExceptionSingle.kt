/*
 * Adds an extension that routes a Single through NetworkExceptionSingleOperator, which turns
 * failed ResultModel values into errors.
 */
package com.kotlin.util

import io.reactivex.Single

fun <T : Any> Single<T>.toNetworkException(): Single<T> {
    return lift(NetworkExceptionSingleOperator<T>())
}
