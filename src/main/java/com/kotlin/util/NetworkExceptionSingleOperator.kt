/*
 * Converts failed ResultModel values emitted by a Single into NetworkException errors, while
 * passing subscription, errors and other values straight to the downstream observer. A result with
 * isSucceeded false becomes an error: a reason of "SERVER_ERROR" yields ErrorKind.SERVER_ERROR,
 * and any other reason, including null, yields CLIENT_ERROR.
 */
package com.kotlin.util

import com.kotlin.model.ResultModel
import io.reactivex.SingleObserver
import io.reactivex.SingleOperator

class NetworkExceptionSingleOperator<T : Any> : SingleOperator<T, T> {
    class NetworkExceptionObserver<T : Any>(
        private val downstream: SingleObserver<in T>
    ) : SingleObserver<T> {
        override fun onError(e: Throwable) {
            downstream.onError(e)
        }

        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
            downstream.onSubscribe(d)
        }

        // Values that are not a ResultModel pass downstream unchanged.
        override fun onSuccess(o: T) {
            val model = o as? ResultModel ?: return downstream.onSuccess(o)
            // The SERVER_ERROR test must come first, because the next branch catches every
            // failure. For example, a reason of "SERVER_ERROR" yields SERVER_ERROR, while a reason
            // of "X" falls through to CLIENT_ERROR.
            if (!model.isSucceeded && model.reason == "SERVER_ERROR") {
                downstream.onError(
                    NetworkException(
                        code = ErrorKind.SERVER_ERROR,
                        msgCode = model.msgCode,
                        reason = model.reason
                    )
                )
            } else if (!model.isSucceeded) {
                downstream.onError(
                    NetworkException(
                        code = ErrorKind.CLIENT_ERROR,
                        msgCode = model.msgCode,
                        reason = model.reason
                    )
                )
            } else {
                downstream.onSuccess(o)
            }
        }

    }

    override fun apply(observer: SingleObserver<in T>): SingleObserver<in T> {
        return NetworkExceptionObserver(observer)
    }
}
