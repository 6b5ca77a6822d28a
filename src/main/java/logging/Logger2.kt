/*
 * A level-filtered logger base paired with static helpers that print straight to logcat. The
 * instance path runs from debug, info or error through log and isLoggable, and reaches the
 * subclass's write only when the severity is at or above the configured level. The companion forms
 * ignore any level, format their arguments and hand them to Log.println.
 */
package logging

import android.util.Log

/** Files that name the app logger `Logger` reach the same class. */
typealias Logger = Logger2

abstract class Logger2 constructor(
    var level: Level
){
    /**
     * Compares by enum order: with level INFO, DEBUG is dropped while INFO and ERROR pass; with
     * NONE, none of the three pass.
     */
    private fun isLoggable(lvl: Level): Boolean=level<= lvl
    private fun log(lvl: Level, msg: String) {
        if (isLoggable(lvl)) {
            write(lvl, msg)
        }
    }

    /**
     * Reached only after the level check passes; the subclass decides where the message goes.
     */
    abstract fun write(level: Level, message: String)

    /**
     * On the JVM these three are named debugMessage, errorMessage and infoMessage, so Java callers
     * must use those names.
     */
    @JvmName("debugMessage")
    fun debug(msg: String) = log(Level.DEBUG, msg)
    @JvmName("errorMessage")
    fun error(msg: String) = log(Level.ERROR, msg)
    @JvmName("infoMessage")
    fun info(msg: String) = log(Level.INFO, msg)

    /**
     * Logging이 가능한 레벨인가? eg [logger.isEnabled(Level.DEBUG)]
     */
    fun isEnabled(lvl: Level): Boolean = level <= lvl

    /**
     * The app's static logger: every form writes its values, joined by spaces, to logcat under one tag
     * (a throwable with its stack trace).
     */
    companion object {
        /**
         * Used by every static form except debugWithTag and logTagged, which take their tag from
         * the caller.
         */
        private const val TAG = "Sister"

        /**
         * A null value prints as "null", and a throwable is expanded into its stack trace. For
         * example, ("load", ex) logs "load", a space, then the trace.
         */
        private fun println(priority: Int, tag: String, values: Array<out Any?>) {
            Log.println(priority, tag, values.joinToString(" ") {
                if (it is Throwable) Log.getStackTraceString(it) else it.toString()
            })
        }

        @JvmStatic fun log(vararg values: Any?) = println(Log.DEBUG, TAG, values)
        @JvmStatic fun d(vararg values: Any?) = println(Log.DEBUG, TAG, values)
        @JvmStatic fun debug(vararg values: Any?) = println(Log.DEBUG, TAG, values)
        @JvmStatic fun debugValues(vararg values: Any?) = println(Log.DEBUG, TAG, values)
        @JvmStatic fun logValue(vararg values: Any?) = println(Log.DEBUG, TAG, values)
        @JvmStatic fun print(vararg values: Any?) = println(Log.DEBUG, TAG, values)
        @JvmStatic fun additude(vararg values: Any?) = println(Log.DEBUG, TAG, values)
        @JvmStatic fun logLifecycle(vararg values: Any?) = println(Log.DEBUG, TAG, values)
        /**
         * Same as debug, but under the caller's tag instead of TAG.
         */
        @JvmStatic fun debugWithTag(tag: String, vararg values: Any?) = println(Log.DEBUG, tag, values)
        @JvmStatic fun logTagged(tag: String, vararg values: Any?) = println(Log.DEBUG, tag, values)
        @JvmStatic fun info(vararg values: Any?) = println(Log.INFO, TAG, values)
        @JvmStatic fun logInfo(vararg values: Any?) = println(Log.INFO, TAG, values)
        @JvmStatic fun e(vararg values: Any?) = println(Log.ERROR, TAG, values)
        @JvmStatic fun error(vararg values: Any?) = println(Log.ERROR, TAG, values)
        @JvmStatic fun logError(vararg values: Any?) = println(Log.ERROR, TAG, values)
        @JvmStatic fun exception(vararg values: Any?) = println(Log.ERROR, TAG, values)
    }
}
