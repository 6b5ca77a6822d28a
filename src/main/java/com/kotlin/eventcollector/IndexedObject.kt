/*
 * Pairs any content with optional position indices, which default to null.
 */
package com.kotlin.eventcollector

data class IndexedObject(
    val content: Any,
    val indices: Indices? = null
)
