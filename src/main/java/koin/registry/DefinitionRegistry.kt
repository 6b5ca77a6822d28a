/*
 * Holds a registry's started flag, its bean definitions in a hash set, scope qualifiers and a root
 * scope qualifier.
 */
package koin.registry

import definition.BeanDefinition
import definition.DefinitionOptions
import org.koin.core.scope.e_2
import qualifier.Qualifier

class DefinitionRegistry(
    private val allowOverride: Boolean,
    private val createEagerly: Boolean,
) {
    var started: Boolean = false
    val beanDefinitions = HashSet<BeanDefinition<*>>()
    val scopes = ArrayList<Qualifier>()
    val rootScope: Qualifier = e_2.d.a()

    /**
     * Each flag ORs the registry setting with the per-call one, so allowOverride true permits
     * override even when override is false.
     */
    fun createDefinitionOptions(
        createdAtStart: Boolean,
        override: Boolean = false
    ) = DefinitionOptions(
        allowOverride || override,
        createEagerly || createdAtStart
    )
}
