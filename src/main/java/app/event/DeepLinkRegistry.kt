/*
 * Joins two values for a key that may arrive in separate calls, and hands them to that key's
 * callback as one PairEvent once both are set. updateEvent locks on the object while it reads and
 * changes the shared maps; registerCallback and getPendingValue do not lock.
 */
package app.event

import app.tags.Pair2

object DeepLinkRegistry {
    enum class DeepLinkKey {
        DeepLink,
    }

    private val pendingValues = mutableMapOf<String, Pair2<Any?, Any?>>()
    private val callbacks = mutableMapOf<String, (PairEvent) -> Unit>()

    fun getPendingValue(eventKey: DeepLinkKey) = pendingValues[eventKey.name]

    /**
     * Replaces any earlier callback for the key; a pair that completes before one is registered is
     * dropped unseen.
     */
    fun registerCallback(key: DeepLinkKey, l: (PairEvent) -> Unit) {
        callbacks[key.name] = l
    }

    fun updateEvent(eventKey: DeepLinkKey, firstValue: Any? = null, secondValue: Any? = null) {
        synchronized(this) {
            val key = eventKey.name
            val tempPair = pendingValues[key] ?: Pair2<Any?, Any?>(null, null)

            if (!pendingValues.containsKey(key)) {
                pendingValues[key] = tempPair
            }

            // A null argument leaves its slot unchanged, e.g. updateEvent(DeepLink, "a") then
            // updateEvent(DeepLink, secondValue = "b") fires PairEvent("DeepLink", "a", "b").
            if (firstValue != null) {
                tempPair.first = firstValue
            }

            if (secondValue != null) {
                tempPair.second = secondValue
            }

            // Fire the callback once both values have arrived
            if (tempPair.first != null && tempPair.second != null) {
                // Removing first means the next update for this key starts from an empty pair.
                pendingValues.remove(key)
                callbacks[key]?.invoke(PairEvent(key, tempPair.first, tempPair.second))
            }
        }
    }
}
