/*
 * Pairs a ConversionEvent type with an optional payload that defaults to null.
 */
package app.state2

import app.analytics3.ConversionEvent

data class BrazeEvent(
    val type: ConversionEvent,
    val data: Any? = null
) {
    override fun toString(): String = "Braze(type=$type, data=$data)"
}
