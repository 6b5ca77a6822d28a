/*
 * Declares class lookups: list a package's classes, find one class by id (nullable), or check a
 * name.
 */
package kotlin.reflect.scope

import kotlin.reflect.jvm.internal.impl.descriptors.e_2

interface ClassLookup {
    fun getClassesInPackage(packageFqName: wk.b_2): Collection<e_2>

    fun findClass(classId: wk.a_2): e_2?

    fun hasClass(packageFqName: wk.b_2, name: wk.e_2): Boolean
}
