/*
 * Decides, for each class and function pair, whether a function is kept. Two ready-made filters
 * are provided: one accepts every function, and the other rejects functions matched against the
 * PlatformDependent name.
 */
package kotlin.reflect.scope

import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.t0_2

interface FunctionFilter {
    fun accept(
        classDescriptor: e_2,
        functionDescriptor: t0_2,
    ): Boolean

    object AcceptAllFunctions : FunctionFilter {
        override fun accept(
            classDescriptor: e_2,
            functionDescriptor: t0_2,
        ): Boolean = true
    }

    /**
     * Accepts a function only when annotations.C0 returns false for the PlatformDependent name.
     * The class argument is ignored.
     */
    object ExcludePlatformDependent : FunctionFilter {
        override fun accept(
            classDescriptor: e_2,
            functionDescriptor: t0_2,
        ): Boolean =
            !functionDescriptor.annotations.C0(PlatformDependentNames.platformDependentFqName)
    }
}
