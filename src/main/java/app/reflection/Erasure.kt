/*
 * Computes the KClass that a Kotlin classifier or type erases to on the JVM. A class is its own
 * erasure, and a type parameter erases through its upper bounds, recursively.
 */
package app.reflection

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.a0_2
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.f_2

/**
 * With bounds Comparable<T> and Number, the interface is skipped and Number results. A lone
 * Comparable<T> bound falls back to that first bound, and no bounds gives Any.
 */
public val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            // Prefer the first upper bound that is a class, neither an interface nor an annotation class
            upperBounds.firstOrNull {
                // A bound that is not a KTypeImpl fails this cast with ClassCastException.
                val descriptor = (it as KTypeImpl).g().H0().d() as? e_2
                descriptor != null && descriptor.f() != f_2.INTERFACE && descriptor.f() != f_2.ANNOTATION_CLASS
            }?.jvmErasure
                    ?: upperBounds.firstOrNull()?.jvmErasure
                    ?: Any::class
        }
        else -> throw a0_2("Cannot calculate JVM erasure for type: $this")
    }

public val KType.jvmErasure: KClass<*>
    get() = classifier?.jvmErasure
            ?: throw a0_2("Cannot calculate JVM erasure for type: $this")
