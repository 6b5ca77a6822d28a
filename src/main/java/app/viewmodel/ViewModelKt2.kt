/*
 * Calls f() on the receiver, then calls a on the result with "isViewModel" and true.
 */
package app.viewmodel

import vm.a_2

fun a_2<*>.markAsViewModel() {
    f()
        .a("isViewModel", true)
}
