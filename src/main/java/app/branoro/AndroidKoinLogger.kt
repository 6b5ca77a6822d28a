package app.branoro

import logging.b_2
import logging.c

class AndroidKoinLogger(level: b_2 = b_2.INFO) : c(level) {
    /**
     * Every message uses the same "[Koin]" tag, whatever the receiver.
     */
    private inline val Any.TAG: String get() = "[Koin]"

    private fun logToLogcat(msg: String, level: b_2) {
        when (level) {
            b_2.DEBUG -> android.util.Log.d(TAG, msg)
            b_2.INFO -> android.util.Log.i(TAG, msg)
            b_2.ERROR -> android.util.Log.e(TAG, msg)
            else -> android.util.Log.e(TAG, msg)
        }
    }

    /**
     * print a message
     *
     * @param msg  message
     * @param level Level
     */
    override fun h(level: b_2, msg: String) {
        // Messages below the level from e() are dropped.
        if (e() <= level) {
            logToLogcat(msg, level)
        }
    }
}
