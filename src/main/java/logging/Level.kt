/*
 * Severity levels in ascending order; Logger2 compares them by declaration order.
 */
package logging

enum class Level {
    DEBUG,
    INFO,
    ERROR,
    NONE
}
