/*
 * Writes task log lines at FINE level with the queue name, the message padded to 22 characters and
 * the task name, and formats durations.
 */
package taskqueue

fun log(task: Task, queue: TaskQueue, msg: String) {
    logTask(task, queue, msg)
}

// Rounds a nanosecond duration to s, ms or µs and right-aligns it to six characters.
fun formatDuration(ns: Long): String {
    val result = when {
        // Negative branches subtract half a unit so that they also round away from zero.
        ns <= -999500000 -> ((ns - 500000000) / 1000000000).toString() + " s "
        ns <= -999500 -> ((ns - 500000) / 1000000).toString() + " ms"
        ns <= 0 -> ((ns - 500) / 1000).toString() + " µs"
        ns < 999500 -> ((ns + 500) / 1000).toString() + " µs"
        // Example: 1_500_000 ns gives (1500000 + 500000) / 1000000 = 2, so the result is "2 ms",
        // padded to "  2 ms".
        ns < 999500000 -> ((ns + 500000) / 1000000).toString() + " ms"
        else -> ((ns + 500000000) / 1000000000).toString() + " s "
    }
    return String.format("%6s", result)
}

private fun logTask(task: Task, queue: TaskQueue, msg: String) {
    TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", msg) + ": " + task.name)
}
