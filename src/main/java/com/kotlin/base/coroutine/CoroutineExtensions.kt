/*
 * Wraps coroutine awaits and suspend calls that return a ResultModel so that a result whose
 * isSucceeded is false becomes a NetworkException. The exception is SERVER_ERROR when reason is
 * exactly "SERVER_ERROR" and CLIENT_ERROR otherwise. Client errors with a non-blank reason are
 * shown as a toast through DeepLinkHandler, and other failures mostly go to CrashReporter.
 * awaitLift is the shared core for handle, handlePair and handleTriple. The execute variants
 * differ only in whether a failure yields null, a silent null or a rethrow, and retryIO repeats a
 * block with growing delays and a per-attempt timeout.
 */
package com.kotlin.base.coroutine

import app.analytics2.CrashReporter
import com.kotlin.model.ResultModel
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.ErrorKind
import com.kotlin.util.NetworkException
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * One handler instance is shared by every caller of getExceptionHandler.
 */
private val exceptionHandler: CoroutineExceptionHandler = ErrorHandler()

fun getExceptionHandler(): CoroutineExceptionHandler = exceptionHandler

/**
 * A default error handler for CoroutineScope
 */
private class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    /**
     * Client errors toast only a non-blank reason, server errors go to
     * DeepLinkHandler.logException, and other NetworkException codes are dropped; any exception
     * that is not a NetworkException is recorded by CrashReporter.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is NetworkException) {
            when (exception.code) {
                ErrorKind.CLIENT_ERROR -> {
                    if (!exception.reason.isNullOrBlank()) {
                        DeepLinkHandler.showToast(exception.reason)
                    }
                }
                ErrorKind.SERVER_ERROR -> {
                    DeepLinkHandler.logException(exception)
                }
                else -> {
                }
            }
        } else CrashReporter.recordException(exception)
    }
}


/**
 * Wrapper function for decoupling await
 */
suspend fun <T : ResultModel> awaitDefault(source: Deferred<T>, model: T, showErrMsg: Boolean = false): T {
    // Any throwable from await, cancellation included, makes the function return the fallback
    // model at once.
    val result = runCatching { source.await() }.getOrElse { return model }
    // This second runCatching means an exception thrown while checking or toasting the result also
    // falls back to model.
    return runCatching {
        if (result.isSucceeded) result
        else {
            // The toast needs both showErrMsg true and a non-blank reason; a failed result is
            // replaced by model either way.
            if (showErrMsg && !result.reason.isNullOrBlank()) {
                DeepLinkHandler.showToast(result.reason)
            }
            model
        }
    }.getOrElse { model }
}

/**
 * wrapper function for decoupling await
 * Because the ResultModel must be specified in generic
 */
suspend fun <T : ResultModel> awaitLift(source: Deferred<T>): T {
    return runCatching {
        // throwIfFailed turns a failed result into a NetworkException, so the handler below sees
        // those failures as well as failures from await.
        source.await().throwIfFailed()
    }.getOrElse { e ->
        if (e is NetworkException) {
            if (e.code == ErrorKind.CLIENT_ERROR) {
                if (!e.reason.isNullOrBlank()) {
                    DeepLinkHandler.showToast(e.reason)
                }
            }
        }
        // The original exception is rethrown after any toast, so the handle functions still get to
        // record or pass it on.
        throw e
    }
}


/**
 * Returns the block's result on success and null on any failure, after toasting a non-blank
 * client-error reason.
 */
suspend fun <T : ResultModel> execute(
    block: suspend () -> T
): T? {
    return runCatching {
        block().run {
            when {
                // Only the exact reason text picks the server kind: with isSucceeded false, reason
                // "SERVER_ERROR" gives SERVER_ERROR, while reason "bad input" or a null reason
                // falls to the next branch and gives CLIENT_ERROR.
                !isSucceeded && reason == "SERVER_ERROR" -> {
                    throw NetworkException(ErrorKind.SERVER_ERROR, msgCode, reason)
                }
                !isSucceeded -> {
                    throw NetworkException(ErrorKind.CLIENT_ERROR, msgCode, reason)
                }
                else ->  this
            }
        }
    }.getOrElse { throwable ->
       when (throwable) {
           is NetworkException -> {
               when (throwable.code) {
                   ErrorKind.CLIENT_ERROR -> {
                       throwable.reason?.let {
                           if (it.isNotBlank()) {
                               // The toast runs on the main dispatcher; immediate skips the
                               // re-dispatch when the caller is already on the main thread.
                               withContext(Dispatchers.Main.immediate) {
                                   DeepLinkHandler.showToast(it)
                               }
                           }
                       }
                   }
                   else -> {

                   }
               }
           }
           else -> {

           }
       }
        // Server errors and exceptions that are not NetworkException reach this null with no toast
        // and no report.
        null
    }
}

/**
 * Same success check as execute, but every failure becomes null with no toast or report.
 */
suspend fun <T : ResultModel> executeSilently(
    block: suspend () -> T
): T? {
    return runCatching {
        block().run {
            when {
                !isSucceeded && reason == "SERVER_ERROR" -> {
                    throw NetworkException(ErrorKind.SERVER_ERROR, msgCode, reason)
                }
                !isSucceeded -> {
                    throw NetworkException(ErrorKind.CLIENT_ERROR, msgCode, reason)
                }
                else -> this
            }
        }
    }.getOrElse { null }
}

/**
 * Unlike execute, a failure is never turned into null: it is rethrown after the client-error
 * toast.
 */
suspend fun <T : ResultModel> executeWithToast(
    block: suspend () -> T
): T {
    return runCatching {
        block().run {
            when {
                !isSucceeded && reason == "SERVER_ERROR" -> {
                    throw NetworkException(ErrorKind.SERVER_ERROR, msgCode, reason)
                }
                !isSucceeded -> {
                    throw NetworkException(ErrorKind.CLIENT_ERROR, msgCode, reason)
                }
                else -> this
            }
        }
    }.getOrElse { e ->
        when (e) {
            is NetworkException ->
                when (e.code) {
                    ErrorKind.CLIENT_ERROR -> e.reason?.let {
                        if (it.isNotBlank()) {
                            withContext(Dispatchers.Main.immediate) {
                                DeepLinkHandler.showToast(it)
                            }
                        }
                    }
                    else -> {
                    }
                }
            else -> {
            }
        }
        throw e
    }
}


/**
 * Wrapper function for decoupling await
 */
suspend fun <T : ResultModel> handle(
    source: Deferred<T>,
    onSuccess: (suspend (response: T) -> Unit)
) {
    // A CancellationException ends the call without a report; any other failure, including a
    // failed result, is recorded and dropped.
    runCatching {
        onSuccess(awaitLift(source))
    }.getOrElse { throwable ->
        if (throwable is CancellationException) return
        CrashReporter.recordException(throwable)
    }
}

/**
 * Wrapper function for decoupling await
 */
suspend fun <T : ResultModel> handle(
    source: Deferred<T>,
    onSuccess: (suspend (response: T) -> Unit),
    onError: (suspend (throwable: Throwable) -> Unit)
) {
    runCatching {
        onSuccess(awaitLift(source))
    }.getOrElse { throwable ->
        if (throwable is CancellationException) return
        CrashReporter.recordException(throwable)
        // onError runs after the report and is skipped for cancellation.
        onError(throwable)
    }
}

/**
 * Wrapper function for handling deferred generic type for retrofit
 */
suspend fun <T : Any> handleAny(
    source: Deferred<T>,
    onSuccess: (suspend (response: T) -> Unit),
    onError: (suspend (throwable: Throwable) -> Unit)
) {
    // T is not a ResultModel here, so there is no isSucceeded check: only exceptions from await or
    // onSuccess count as failure.
    runCatching {
        onSuccess(source.await())
    }.getOrElse { throwable ->
        if (throwable is CancellationException) return
        CrashReporter.recordException(throwable)
        onError(throwable)
    }
}

/**
 * Wrapper function for decoupling await
 * the project throws an Exception when data fetch fail
 */
suspend fun <T1 : ResultModel, T2 : ResultModel> handlePair(
    source1: Deferred<T1>,
    source2: Deferred<T2>,
    function: suspend (T1, T2) -> Unit
) {
    runCatching {
        // The sources are awaited one after another; the first failure skips the later awaits and
        // function.
        val task1 = awaitLift(source1) // Fetch data
        val task2 = awaitLift(source2)
        function(task1, task2)
    }.getOrElse { throwable ->
        if (throwable is CancellationException) return
        CrashReporter.recordException(throwable)
    }
}

/**
 * Wrapper function for decoupling await
 */
suspend fun <T1 : ResultModel, T2 : ResultModel, T3 : ResultModel> handleTriple(
        source1: Deferred<T1>,
        source2: Deferred<T2>,
        source3: Deferred<T3>,
        onTriple: suspend (T1, T2, T3) -> Unit,
        onError: (suspend (throwable: Throwable) -> Unit)
) {
    // As in handlePair, a failure at any step skips the later awaits and onTriple, then triggers
    // onError.
    runCatching {
        val task1 = awaitLift(source1) // Fetch data
        val task2 = awaitLift(source2)
        val task3 = awaitLift(source3)
        onTriple(task1, task2, task3)
    }.getOrElse { throwable ->
        if (throwable is CancellationException) return
        CrashReporter.recordException(throwable)
        onError(throwable)
    }
}

/**
 * This function throws exceptions if its summary fails (including respond with an error code)
 */
fun<T : ResultModel> T.throwIfFailed(): T {
    // These branches match the ones inlined in execute, executeSilently and executeWithToast.
    return run {
        when {
            !isSucceeded && reason == "SERVER_ERROR" -> {
                throw NetworkException(ErrorKind.SERVER_ERROR, msgCode, reason)
            }
            !isSucceeded -> {
                throw NetworkException(ErrorKind.CLIENT_ERROR, msgCode, reason)
            }
            else -> this
        }
    }
}

suspend fun <T> retryIO(
        times: Int = 3,
        initialDelay: Long = 0, // 0.0 sec
        maxDelay: Long = 1000,    // 1.0 sec
        factor: Double = 2.0,
        timeout: Long = 5000, // 5.0 secs
        block: suspend () -> T): T {
    var currentDelay = initialDelay
    // The loop makes times - 1 guarded attempts and the last attempt runs below, unguarded, so its
    // exception reaches the caller; with times = 3 that is two caught failures and then a third
    // attempt that propagates, and with times of 1 or less only the last attempt runs.
    repeat(times - 1) {
        runCatching {
            // runCatching is inline, so this return leaves retryIO with the first successful
            // value; a timeout is caught and recorded like any other failure.
            return withTimeout(timeout) { block() }
        }.getOrElse { e ->
            CrashReporter.recordException(e)
        }
        delay(currentDelay)
        // The delay grows by factor up to maxDelay: with initialDelay 100 and the defaults, the
        // waits are 100, 200, 400, 800, then 1000 instead of 1600.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // The final attempt keeps the same timeout, but nothing here catches its failure.
    return withTimeout(timeout) { block() }
}

/**
 * Awaits this source and hands a successful result to onSuccess, as handle does
 */
suspend fun <T : ResultModel> Deferred<T>.awaitThen(onSuccess: suspend (response: T) -> Unit) = handle(this, onSuccess)
