package pelrivan

import javamodel.JavaClass
import javamodel.SourceKind
import kotlin.collections.t_2
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.load.java.components.g_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2
import lookup.LookupOrigin

class ClassDescriptorResolver(
    val packageFragmentProvider: f_2,
    private val javaResolverCache: g_2
) {

    /**
     * Returns null when a top-level class has no fqName or when any lookup step finds nothing.
     */
    fun resolveDescriptor(javaClass: JavaClass): e_2? {
        val fqName = javaClass.e()
        // Classes from source are taken from the resolver cache
        if (fqName != null && javaClass.L() === SourceKind.SOURCE) {
            return javaResolverCache.d(fqName)
        }
        val outerClass = javaClass.k()
        if (outerClass == null) {
            if (fqName == null)
                return null
            // Top-level classes are looked up in the fragments of their parent package
            val packageFragments = packageFragmentProvider.a(fqName.e())
            return t_2.i0(packageFragments)?.H0(javaClass)
        }

        // Nested classes are looked up in the scope of their outer class
        val outerClassDescriptor = resolveDescriptor(outerClass)
        val outerClassScope = outerClassDescriptor?.S()
        val lookupOrigin = LookupOrigin.FROM_JAVA_LOADER
        val classifier = outerClassScope?.g(javaClass.name, lookupOrigin)
        // The safe cast returns null if the classifier found is not an e_2.
        return classifier as? e_2
    }

}
