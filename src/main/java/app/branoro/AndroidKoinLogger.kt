package app.branoro

import logging.Level
import logging.Logger2

class AndroidKoinLogger(level: Level = Level.INFO) : Logger2(level) {
    /**
     * Every message uses the same "[Koin]" tag, whatever the receiver.
     */
    private inline val Any.TAG: String get() = "[Koin]"

    private fun logToLogcat(msg: String, level: Level) {
        when (level) {
            Level.DEBUG -> android.util.Log.d(TAG, msg)
            Level.INFO -> android.util.Log.i(TAG, msg)
            Level.ERROR -> android.util.Log.e(TAG, msg)
            else -> android.util.Log.e(TAG, msg)
        }
    }

    /**
     * print a message
     *
     * @param msg  message
     * @param level Level
     */
    override fun write(level: Level, msg: String) {
        // Messages below the logger's level are dropped.
        if (this.level <= level) {
            logToLogcat(msg, level)
        }
    }
}
