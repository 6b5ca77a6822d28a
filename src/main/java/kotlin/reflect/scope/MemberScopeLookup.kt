/*
 * Declares per-class queries for member functions by name, constructors, supertypes and nested
 * class names. It also provides an implementation that answers every query with an empty list.
 */
package kotlin.reflect.scope

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.t0_2
import kotlin.reflect.jvm.internal.impl.types.b0_2

interface MemberScopeLookup {
    /**
     * Takes the member name first and the owning class second, while the other queries take only
     * the class.
     */
    fun getContributedFunctions(
        name: wk.e_2,
        classDescriptor: e_2,
    ): Collection<t0_2>

    fun getConstructors(
        classDescriptor: e_2,
    ): Collection<d_2>

    fun getSupertypes(
        classDescriptor: e_2,
    ): Collection<b0_2>

    fun getNestedClassNames(
        classDescriptor: e_2,
    ): Collection<wk.e_2>

    /**
     * Can serve as a fallback where no members should be visible. Callers get empty collections
     * rather than null, so iterating over results needs no null checks.
     */
    object EmptyMemberScope : MemberScopeLookup {
        override fun getContributedFunctions(
            name: wk.e_2,
            classDescriptor: e_2,
        ): Collection<t0_2> = emptyList()

        override fun getConstructors(
            classDescriptor: e_2,
        ): Collection<d_2> = emptyList()

        override fun getSupertypes(
            classDescriptor: e_2,
        ): Collection<b0_2> = emptyList()

        override fun getNestedClassNames(
            classDescriptor: e_2,
        ): Collection<wk.e_2> = emptyList()
    }
}
