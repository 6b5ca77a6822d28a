/*
 * Adds a bean definition; an equal existing one is replaced only if the new bean allows override,
 * otherwise DefinitionOverrideException is thrown.
 */
package koin.registry

import definition.BeanDefinition
import org.koin.core.error.DefinitionOverrideException

fun HashSet<BeanDefinition<*>>.addDefinition(bean: BeanDefinition<*>) {
    val added = add(bean)
    if (!added && !bean.options.override) {
        throw DefinitionOverrideException("Definition '$bean' try to override existing definition. Please use override option to fix it")
    } else if (!added && bean.options.override) {
        // HashSet.add keeps the existing equal element, so it is removed first to store the new
        // instance.
        remove(bean)
        add(bean)
    }
}
