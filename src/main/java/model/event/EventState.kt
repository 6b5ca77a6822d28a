/*
 * Sealed state type whose only variant wraps one Event.
 */
package model.event

import com.kotlin.model.Event

sealed class EventState {
    data class EventWrap(val data: Event) : EventState()
}
