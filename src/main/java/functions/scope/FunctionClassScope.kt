package functions.scope

import fl.n_2
import kotlin.reflect.jvm.internal.impl.descriptors.x_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.e_2

/**
 * Member scope of a function class: declares its single function,
 * plain or suspending depending on the class kind.
 */
class FunctionClassScope(
    storageManager: n_2,
    containingClass: FunctionClassDescriptor
) : e_2(storageManager, containingClass) {
    override fun i(): List<x_2> {
        val containingClass = l() as FunctionClassDescriptor

        // Each supported kind gets exactly one invoke function, and the flag marks it as
        // suspending. Any other kind declares no functions in this scope.
        return when (containingClass.functionKind) {
            FunctionKind.Function -> {
                listOf(InvokeFunctionDescriptor.create(containingClass, false))
            }
            FunctionKind.SuspendFunction -> {
                listOf(InvokeFunctionDescriptor.create(containingClass, true))
            }
            else -> emptyList()
        }
    }
}
