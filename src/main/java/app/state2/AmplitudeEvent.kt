/*
 * Pairs a UserActionEvent type with an optional payload that defaults to null.
 */
package app.state2

import app.analytics3.UserActionEvent

data class AmplitudeEvent(
    val type: UserActionEvent,
    val data: Any? = null
) {
    override fun toString(): String = "Amplitude(type=$type, data=$data)"
}
