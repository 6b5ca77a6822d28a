/*
 * Declares one dispatcher property that implementations such as DefaultDispatcherProvider fill in.
 */
package com.kotlin.base.coroutine

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val dispatcher: CoroutineDispatcher
}
