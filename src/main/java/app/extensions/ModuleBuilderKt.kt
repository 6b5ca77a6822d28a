/*
 * Creates a registry with the given override and eager flags, runs the declaration block on it as
 * receiver, then returns it.
 */
package app.extensions

import koin.registry.DefinitionRegistry

fun buildModule(
    allowOverride: Boolean = false,
    createEagerly: Boolean = false,
    moduleDeclaration: DefinitionRegistry.() -> Unit
): DefinitionRegistry {
    val module = DefinitionRegistry(allowOverride, createEagerly)
    module.moduleDeclaration()
    return module
}
