package app.reflection

import ek.x_2
import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.KTypeImpl

/**
 * Returns the runtime [java.lang.reflect.Type] instance which represents
 * this Kotlin type at runtime, computing one when the type carries none.
 */
public val KType.javaType: Type
    get() = (this as KTypeImpl).b() ?: x_2.f(this)
