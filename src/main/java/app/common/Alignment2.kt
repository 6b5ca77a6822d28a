/*
 * Two vertical alignment choices, top or bottom, with no attached values or behaviour.
 */
package app.common

enum class Alignment2 {
    TOP,
    BOTTOM
}
