/*
 * Pairs a navigation event type with an optional payload, which is null by default.
 */
package app.state2

import app.analytics3.NavigationEvent

data class Navigation(
        val type: NavigationEvent,
        val data: Any? = null
)
