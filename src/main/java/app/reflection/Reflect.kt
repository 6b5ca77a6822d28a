/*
 * Returns a KFunction view of a function object by reading its class's Metadata annotation. The
 * result is null when the metadata is absent or empty, or when no descriptor can be built from it.
 */
package app.reflection

import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.b_2
import kotlin.reflect.jvm.internal.j0_2
import kotlin.reflect.jvm.internal.k_2

// Rebuilds a function descriptor from the Kotlin metadata of the function's own class
public fun <R> Function<R>.reflect(): KFunction<R>? {
    val annotation = javaClass.getAnnotation(Metadata::class.java) ?: return null
    val data = annotation.data1.takeUnless { it.isEmpty() } ?: return null
    val (nameResolver, proto) = vk.g_2.j(data, annotation.data2)
    val metadataVersion = vk.e_2(annotation.metadataVersion, (annotation.extraInt and 8) != 0)
    val descriptor = j0_2.f(javaClass, proto, nameResolver, tk.g_2(proto.f0()), metadataVersion, LoadFunction)
        ?: return null
    // The cast to KFunction<R> is unchecked, so R is not verified.
    return k_2(b_2.d, descriptor) as KFunction<R>
}
