/*
 * Targeted event built from a target id, an untyped value and a selection flag.
 */
package app.event

class ValueEvent(targetId: String, private val value: Any?, isSelected: Boolean) : TargetedEvent<ValueEvent>(targetId)
