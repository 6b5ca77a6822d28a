/*
 * Hands out its value once: the first take returns it, every later take returns null.
 */
package app.state2

open class OneShot<out T>(val value: T) {
    private var consumed = false
    fun take(): T? {
        if (consumed) return null
        consumed = true
        return value
    }
}
