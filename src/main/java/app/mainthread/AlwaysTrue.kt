/*
 * Supplies predicates that ignore any argument and always return true.
 */
package app.mainthread

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object AlwaysTrue : () -> Boolean, (Any) -> Boolean {
    override fun invoke(): Boolean = true

    override fun invoke(ignored: Any): Boolean = true
}
