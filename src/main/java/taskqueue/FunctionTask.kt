/*
 * Wraps a lambda as a Task whose runOnce calls it and returns -1.
 */
package taskqueue

class FunctionTask(
    private val function: () -> Unit,
    name: String,
    daemon: Boolean,
    priority: String,
    delayMills: Boolean
) : Task(name, daemon) {
    override fun runOnce(): Long {
        function()
        return -1
    }
}
