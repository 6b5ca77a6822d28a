/*
 * Holds a Closeable payload with a list of parent Closeables and closes nothing itself.
 */
package com.kotlin.util

import java.io.Closeable

class CloseableChain<T : Closeable>(
    val payload: T,
    val parents: List<Closeable>
)
