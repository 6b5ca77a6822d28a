/*
 * Targeted event carrying two untyped values, built by DeepLinkRegistry when both arrive.
 */
package app.event

class PairEvent(targetId: String, val firstValue: Any?, val secondValue: Any?) : TargetedEvent<PairEvent>(targetId)
