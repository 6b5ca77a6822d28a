/*
 * Fans each log call out to a fixed list of sinks: each level method passes its own numeric
 * priority, the message and the optional throwable through dispatch to every sink, in list order.
 */
package com.kakao.ad.log

import com.kakao.ad.log2.FileLogger
import com.kakao.ad.log2.LogSink
import com.kakao.ad.log2.LogcatLogger

object Logger2 {
    /**
     * Built once, when the object is first used; the order here is the order in which sinks
     * receive each entry.
     */
    private val sinks: List<LogSink> = listOf(LogcatLogger(), FileLogger())

    // Levels are bit flags handed to every sink.
    fun verbose(message: String, throwable: Throwable? = null) {
        dispatch(2, message, throwable)
    }

    fun debug(message: String, throwable: Throwable? = null) {
        dispatch(4, message, throwable)
    }

    fun info(message: String, throwable: Throwable? = null) {
        dispatch(8, message, throwable)
    }

    fun warn(message: String, throwable: Throwable? = null) {
        dispatch(16, message, throwable)
    }

    fun error(message: String, throwable: Throwable? = null) {
        dispatch(32, message, throwable)
    }

    private fun dispatch(priority: Int, message: String, throwable: Throwable?) {
        sinks.forEach {
            it.log(priority, message, throwable)
        }
    }
}
