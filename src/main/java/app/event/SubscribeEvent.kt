/*
 * Reports a subscription change and the new subscriber count for a target.
 */
package app.event

data class SubscribeEvent(
    val targetId: Long,
    val hasSubscribed: Boolean,
    val subscriberCount: Int
) : Event2()
