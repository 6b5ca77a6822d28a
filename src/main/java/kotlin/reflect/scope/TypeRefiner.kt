/*
 * Lets callers adjust a type computed for a class id. The identity refiner returns the computed
 * type unchanged.
 */
package kotlin.reflect.scope

import kotlin.reflect.jvm.internal.impl.types.i0_2

interface TypeRefiner {
    fun refineType(
        classId: wk.a_2,
        computedType: i0_2,
    ): i0_2

    object IdentityTypeRefiner : TypeRefiner {
        override fun refineType(
            classId: wk.a_2,
            computedType: i0_2,
        ): i0_2 = computedType
    }
}
