/*
 * Mode enum whose only constant is COUNT.
 */
package app.region

enum class CountMode {
    COUNT
}
