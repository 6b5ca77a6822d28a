/*
 * Base for named tasks that do their work in runOnce and can be attached to at most one TaskQueue.
 */
package taskqueue

import okhttp3.internal.concurrent.TaskQueue

abstract class Task(
    val name: String,
    val isDaemon: Boolean = true
) {
    var queue: TaskQueue? = null
        private set

    var nextExecuteNanos = -1L

    abstract fun runOnce(): Long

    fun attachToQueue(queue: TaskQueue) {
        // Attaching to the same queue again does nothing, while a different queue fails the check
        // below.
        if (this.queue === queue) return
        check(this.queue == null) { "task is in multiple queues" }
        this.queue = queue
    }

    override fun toString(): String = name
}
