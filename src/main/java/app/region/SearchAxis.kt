/*
 * Enumerates the two search axes, REGION and OPERATION.
 */
package app.region

enum class SearchAxis {
    REGION,
    OPERATION
}
