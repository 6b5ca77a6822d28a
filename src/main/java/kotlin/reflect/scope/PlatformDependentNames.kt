/*
 * Holds the fully qualified name that ExcludePlatformDependent checks functions against.
 */
package kotlin.reflect.scope

object PlatformDependentNames {
    val platformDependentFqName: wk.b_2 = wk.b_2("kotlin.internal.PlatformDependent")
}
