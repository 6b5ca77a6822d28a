/*
 * Adapts a Kotlin lambda to Runnable so executors and handlers can run it.
 */
package com.kakao.ad.runtime

internal class FunctionRunnable(
    private val block: () -> Unit
) : Runnable {

    override fun run() {
        block()
    }

}
