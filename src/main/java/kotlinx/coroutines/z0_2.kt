/*
 * Provides a suspending wait of timeMillis and picks the scheduler that performs it from the
 * coroutine context.
 */
@file:JvmName("z0_2")

package kotlinx.coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun a(timeMillis: Long) {
    // Zero or negative waits return at once without suspending.
    if (timeMillis <= 0L) return
    return suspendCoroutineUninterceptedOrReturn { uninterceptedContinuation ->
        val cancellableContinuation = n_2<Unit>(uninterceptedContinuation.intercepted(), 1)
        cancellableContinuation.A()
        // For Long.MAX_VALUE no timed resume is scheduled.
        if (timeMillis < Long.MAX_VALUE) {
            b(cancellableContinuation.context)
                    .b(timeMillis, cancellableContinuation)
        }
        cancellableContinuation.v()
    }
}

/**
 * Returns the context's interceptor when it can schedule delays, else the default one.
 */
fun b(context: CoroutineContext): y0_2 =
    context[ContinuationInterceptor] as? y0_2 ?: v0_2.a()
