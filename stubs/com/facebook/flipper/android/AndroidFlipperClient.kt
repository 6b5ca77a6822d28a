// Stand-in for the Flipper debugging client (com.facebook.flipper:flipper, not served by the registry): one client
// per process that keeps its plugins by id and whether it was started; no desktop app is connected.
package com.facebook.flipper.android

import android.content.Context
import com.facebook.flipper.core.FlipperClient
import com.facebook.flipper.core.FlipperPlugin

class AndroidFlipperClient private constructor() : FlipperClient {
    private val plugins = linkedMapOf<String, FlipperPlugin>()
    var isStarted = false
        private set

    override fun addPlugin(plugin: FlipperPlugin) {
        plugins[plugin.getId()] = plugin
    }

    override fun getPlugin(id: String): FlipperPlugin? = plugins[id]

    override fun start() {
        isStarted = true
    }

    override fun stop() {
        isStarted = false
    }

    companion object {
        private val client by lazy { AndroidFlipperClient() }

        @JvmStatic
        fun getInstance(context: Context): FlipperClient = client
    }
}
