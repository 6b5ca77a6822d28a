/*
 * Targeted event whose target id is always its own simple class name.
 */
package app.event

class MessageDeleteEvent: TargetedEvent<MessageDeleteEvent>(MessageDeleteEvent::class.java.simpleName)
