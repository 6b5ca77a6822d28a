/*
 * Defines a hook for recording name lookups with their file, position and scope. The nested object
 * is a disabled tracker whose track call does nothing.
 */
package app.lookup

import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind

interface LookupTracker {
    val isEnabled: Boolean

    fun track(
        filePath: String,
        position: Position,
        scopeFqName: String,
        scopeKind: ScopeKind,
        name: String
    )

    object DoNothingLookupTracker : LookupTracker {

        override val isEnabled: Boolean = false

        override fun track(
            filePath: String,
            position: Position,
            scopeFqName: String,
            scopeKind: ScopeKind,
            name: String
        ) {
        }

    }
}
