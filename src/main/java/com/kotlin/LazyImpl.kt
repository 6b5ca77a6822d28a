/*
 * A read-only property delegate that runs its initializer on the first getValue and returns the
 * stored result on every later read.
 */
package com.kotlin

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class LazyImpl<in T, out V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V>
{
    /**
     * A private sentinel rather than null, so an initializer that returns null is still stored and
     * never rerun.
     */
    private object UninitializedValue

    /**
     * One value per delegate instance, not per receiver: the receiver passed on the first read
     * decides what every later read returns.
     */
    private var value: Any? = UninitializedValue

    override fun getValue(p: T, property: KProperty<*>): V
    {
        if (value == UninitializedValue) {
            value = initializer(p, property)
        }
        @Suppress("UNCHECKED_CAST")
        return value as V
    }
}
