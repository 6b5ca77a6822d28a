/*
 * Function object that hands the proto to nameResolver.n; reflect passes it into j0_2.f.
 */
package app.reflection

import kotlin.reflect.jvm.internal.impl.descriptors.t0_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.u
import rk.i_2

internal object LoadFunction : (u, i_2) -> t0_2 {
    override fun invoke(nameResolver: u, proto: i_2): t0_2 =
        nameResolver.n(proto)
}
