/*
 * Adds the filter to the definition's secondary types and returns the same definition for
 * chaining.
 */
package app.extensions

import koin.definition.BeanDefinition
import koin.types.ItemTypeFilter

fun <T> BeanDefinition<T>.includeClass(clazz: ItemTypeFilter<*>): BeanDefinition<T> {
    secondaryTypes += clazz
    return this
}
