/*
 * Holds a serializable line and column pair; the shared unknown value is -1, -1.
 */
package app.lookup

import java.io.Serializable

data class Position(val line: Int, val column: Int) : Serializable {

    companion object {
        private val UNKNOWN = Position(-1, -1)
        @JvmStatic
        val unknown: Position
            get() = UNKNOWN
    }
}
