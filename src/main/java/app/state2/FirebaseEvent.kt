/*
 * Pairs a MemberEvent type with an optional payload, printed under the FirebaseAnalytics label.
 */
package app.state2

import app.analytics3.MemberEvent

data class FirebaseEvent(
    val type: MemberEvent,
    val data: Any? = null
) {
    override fun toString(): String = "FirebaseAnalytics(type=$type, data=$data)"
}
