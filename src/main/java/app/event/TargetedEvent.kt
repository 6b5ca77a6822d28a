/*
 * Base for events addressed by a string target id; a Long id 42 is stored and compared as "42".
 */
package app.event

open class TargetedEvent<Child : TargetedEvent<Child>>(val targetId: String) {
    constructor(targetId: Long?) : this(targetId?.toString() ?: "")

    fun matchesTargetId(targetId: String) = this.targetId == targetId

    fun matchesTargetId(targetId: Long) = this.targetId == targetId.toString()
}
