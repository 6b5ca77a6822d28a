/*
 * Pairs an EventViewEvent type with an optional payload that defaults to null.
 */
package app.state2

import app.analytics3.EventViewEvent

data class AppsFlyerEvent(
    val type: EventViewEvent,
    val data: Any? = null
) {
    override fun toString(): String = "AppsFlyer(type=$type, data=$data)"
}
