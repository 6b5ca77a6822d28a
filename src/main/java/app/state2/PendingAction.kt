/*
 * Holds an ActionKey with optional data and an optional no-argument callback, both defaulting to
 * null.
 */
package app.state2

open class PendingAction(
    val type: ActionKey,
    val data: Any? = null,
    val callback: (() -> Unit)? = null
)
