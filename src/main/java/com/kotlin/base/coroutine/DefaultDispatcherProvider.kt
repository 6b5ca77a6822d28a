/*
 * Supplies coroutine dispatchers: Default through the DispatcherProvider contract, and Main or
 * Main.immediate through members only this concrete class exposes.
 */
package com.kotlin.base.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class DefaultDispatcherProvider : DispatcherProvider {
    override val dispatcher: CoroutineDispatcher
        get() = Dispatchers.Default
    val mainDispatcher: MainCoroutineDispatcher
        get() = Dispatchers.Main

    /**
     * Immediate skips re-dispatch when already on the main thread.
     */
    val mainImmediateDispatcher: MainCoroutineDispatcher
        get() = Dispatchers.Main.immediate

    fun main(): CoroutineDispatcher = mainDispatcher

    fun mainImmediate(): CoroutineDispatcher = mainImmediateDispatcher
}
