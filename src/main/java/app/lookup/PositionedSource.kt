/*
 * Describes something with a file path and an optional position.
 */
package app.lookup

interface PositionedSource {
    val filePath: String
    val position: Position?
}
